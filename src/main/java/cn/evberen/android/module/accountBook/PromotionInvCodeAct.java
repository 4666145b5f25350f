package cn.evberen.android.module.accountBook;

import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.PromotionInvCodeInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

/**
 * The promoter's invitation code (PromotionCodeAct's 分享推广码): the QR code a merchant scans to
 * apply for a payment code through this promoter, with the promoter's name and phone.
 */
@Route(path = "/accountBook/promotionInvCodeAct")
public class PromotionInvCodeAct extends BaseAct {

    private RequestTask<PromotionInvCodeInfo> task;

    @Override
    protected int getLayout() {
        return R.layout.promotion_inv_code_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("邀请码", null, null);
        task = new RequestTask<PromotionInvCodeInfo>(mContext) {
            @Override
            public AppPO<PromotionInvCodeInfo> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPromotionInvCode(createRequestBuilder());
            }

            @Override
            public void onRequestEnd(AppPO<PromotionInvCodeInfo> po) {
                // The answer can arrive after the user has left the screen, and a finishing
                // activity's views must not be filled in.
                if (isFinishing()) {
                    return;
                }
                ((TextView) findViewById(R.id.txt_nick_name)).setText(po.getData().nickName);
                ((TextView) findViewById(R.id.txt_mobile)).setText(po.getData().mobile);
                // nickName, mobile and qrCode all come from one response, so the three views
                // always show the same promoter.
                Glide.with(mContext).load(po.getData().qrCode).into((ImageView) findViewById(R.id.img_qr_code));
            }
        };
        // With no result handler here, a failed request reaches the user only through the error
        // dialog.
        task.setShowErrorDialog(true);
        task.execute();
    }

    @Override
    protected void onDestroy() {
        // The request must not outlive the screen. It is cancelled only if it has not been
        // cancelled already.
        if (task != null && !task.isCancel()) {
            task.cancel();
        }
        super.onDestroy();
    }
}
