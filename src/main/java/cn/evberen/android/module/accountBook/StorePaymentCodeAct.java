package cn.evberen.android.module.accountBook;

import android.widget.ImageView;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

/**
 * 商户收款码: the payment code (a QR picture from the server) of one store (profileOnePayId) that
 * its customers pay with; each payment becomes a record of the account book.
 */
@Route(path = "/accountBook/storePaymentCodeAct")
public class StorePaymentCodeAct extends BaseAct {

    private RequestTask<String> task;

    @Override
    protected int getLayout() {
        return R.layout.store_payment_code_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("商户收款码", null, null);
        // The extra defaults to 0 when it is missing, and that 0 is sent as the store id.
        final int profileOnePayId = getIntent().getIntExtra("profileOnePayId", 0);
        task = new RequestTask<String>(mContext) {
            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPaymentCode(createRequestBuilder(), profileOnePayId);
            }

            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Skip loading the picture into a screen that is already closing.
                if (isFinishing()) {
                    return;
                }
                // The response data is the QR picture's location, loaded asynchronously by Glide.
                Glide.with(mContext).load(po.getData()).into((ImageView) findViewById(R.id.img_qr_code));
            }
        };
        task.setShowErrorDialog(true);
        task.execute();
    }

    @Override
    protected void onDestroy() {
        // Cancel a still-running request so it does not outlive the activity.
        if (task != null && !task.isCancel()) {
            task.cancel();
        }
        super.onDestroy();
    }
}
