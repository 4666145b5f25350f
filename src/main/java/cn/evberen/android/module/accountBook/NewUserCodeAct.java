package cn.evberen.android.module.accountBook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.RecommendQRCodeInfo;

import com.bumptech.glide.Glide;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * The store's red packet code for new users (IntegralRewardAct's 推荐码): what a new user gets, the
 * QR code they scan; 保存 puts the code card (llCode) into the album to print or send.
 */
public class NewUserCodeAct extends BaseAct {

    @BindView(R.id.tv_recommend_content)
    TextView tvRecommendContent;
    @BindView(R.id.tv_packet_title)
    TextView tvPacketTitle;
    @BindView(R.id.tv_packet_money)
    TextView tvPacketMoney;
    @BindView(R.id.img_packet_qrcode)
    ImageView imgPacketQrcode;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * The request is kept so that onDestroy can cancel it while it is still running.
     */
    private RequestTask<RecommendQRCodeInfo> task;

    @Override
    protected int getLayout() {
        return R.layout.new_user_code_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("新人红包码", null, null);
        final int profileOnePayId = getIntent().getIntExtra("profileOnePayId", 0);
        task = new RequestTask<RecommendQRCodeInfo>(mContext) {
            @Override
            public AppPO<RecommendQRCodeInfo> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getRecommendQRCode(createRequestBuilder(), profileOnePayId);
            }

            @Override
            public void onRequestEnd(AppPO<RecommendQRCodeInfo> po) {
                // The response may arrive after the screen has started closing, and its views are
                // then left alone.
                if (isFinishing()) {
                    return;
                }
                RecommendQRCodeInfo info = po.getData();
                tvRecommendContent.setText(info.context);
                // The title is fixed here, and only the text, the amount and the QR image come
                // from the server.
                tvPacketTitle.setText("新人红包");
                tvPacketMoney.setText(info.discount);
                Glide.with(mContext).load(info.qrCode).into(imgPacketQrcode);
            }
        };
        // A failure shows an error dialog, and the fields keep their layout defaults.
        task.setShowErrorDialog(true);
        task.execute();
    }

    @OnClick(R.id.txt_submit)
    public void onViewClick(View view) {
        // The card is drawn as it is on screen. Before layout its size is 0, and the floor of 1
        // pixel keeps createBitmap from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, llCode.getWidth()), Math.max(1, llCode.getHeight()), Bitmap.Config.ARGB_8888);
        llCode.draw(new Canvas(bitmap));
        // insertImage gives null when the image could not be saved, and the toast reports that
        // outcome.
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "新人红包码", null);
        ToastUtil.showCenterToast(mContext, saved == null ? "保存失败" : "已保存到相册");
    }

    @Override
    protected void onDestroy() {
        if (task != null && !task.isCancel()) {
            task.cancel();
        }
        super.onDestroy();
    }
}
