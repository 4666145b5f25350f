// Stand-in for the Alipay SDK (com.alipay.sdk): payment. This host has no payment service, so a
// payment answers unpaid (resultStatus 6001, the user left the payment), unless a test's own call
// to setPaidForTest(true) makes the next payments succeed (resultStatus 9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paidForTest;

    /** For tests only: whether payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; the answer is Alipay's "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
