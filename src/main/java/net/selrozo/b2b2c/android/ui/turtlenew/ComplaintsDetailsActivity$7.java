/*
 * Response callback that calls ToastUtil.dissMissDialog, then calls refreshActivity on code 200
 * and otherwise passes a fixed message to ToastUtil.showSystemToast.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.ToastUtil;

class ComplaintsDetailsActivity$7 implements RemoteDataHandler.Callback {
    final ComplaintsDetailsActivity activity;

    ComplaintsDetailsActivity$7(final ComplaintsDetailsActivity activity) {
        this.activity = activity;
    }
    
    public void dataLoaded(final ResponseData responseData) {
        // Runs before the code check, so it happens on success and on failure alike.
        ToastUtil.dissMissDialog();
        responseData.getJson();
        // Only exactly 200 counts; any other code, such as 201 or 500, falls to the message.
        if (responseData.getCode() == 200) {
            this.activity.refreshActivity();
            return;
        }
        ToastUtil.showSystemToast(this.activity, "\u63d0\u4ea4\u5931\u8d25!");
    }
}
