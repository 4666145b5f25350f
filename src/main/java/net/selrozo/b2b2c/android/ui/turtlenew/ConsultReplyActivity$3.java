package net.selrozo.b2b2c.android.ui.turtlenew;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.ToastUtil;

class ConsultReplyActivity$3 implements RemoteDataHandler.Callback {
    final ConsultReplyActivity activity;

    ConsultReplyActivity$3(final ConsultReplyActivity activity) {
        this.activity = activity;
    }
    
    public void dataLoaded(final ResponseData responseData) {
        ToastUtil.dissMissDialog();
        final String json = responseData.getJson();
        // On 200 a toast shows and the screen closes. Otherwise the server's error body is shown
        // and the screen stays open for another try.
        if (responseData.getCode() == 200) {
            ToastUtil.showSystemToast(this.activity, "\u63D0\u4EA4\u6210\u529F!");
            this.activity.finish();
            return;
        }
        ShopHelper.showApiError(this.activity, json);
    }
}
