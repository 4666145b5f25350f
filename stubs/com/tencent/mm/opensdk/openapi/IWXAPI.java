// Stand-in for the WeChat SDK (com.tencent.mm.opensdk): the WeChat client, which pays and signs
// in. This host has no WeChat client, so the stand-in answers each request as WeChat does, a moment
// later on the main thread, by starting the app's <package>.wxapi.WXPayEntryActivity (a payment)
// or WXEntryActivity (a sign-in) with the extra errCode: a payment is unpaid (-2, the user left
// it) and a sign-in cancelled (-2), unless a test's own call to setPaidForTest(true) makes the next
// payments succeed (0), or setLoginForTest(userInfo) makes the next sign-ins agree (0) with that
// user (the extra userInfo: WeChat's user-info answer as JSON, openid, unionid, nickname, sex,
// headimgurl).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {

    private static volatile boolean paidForTest;
    private static volatile String loginForTest;

    /** For tests only: whether payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** For tests only: the user that sign-ins agree with (null: they are cancelled). */
    public static void setLoginForTest(String userInfo) {
        loginForTest = userInfo;
    }

    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean sendReq(BaseReq req) {
        boolean pay = req instanceof PayReq;
        String userInfo = loginForTest;
        final Intent answer = new Intent().setClassName(context, context.getPackageName()
                + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        answer.putExtra("errCode", (pay ? paidForTest : userInfo != null) ? 0 : -2);
        if (!pay && userInfo != null) {
            answer.putExtra("userInfo", userInfo);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(answer);
            }
        });
        // This stub always returns true, while the WeChat SDK's sendReq returns false when the
        // request cannot be handed to WeChat.
        return true;
    }
}
