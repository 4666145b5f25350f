// Stand-in for the Alipay SDK's demo code (com.alipay.sdk.pay): pays a signed order from the
// server off the main thread, then, back on the main thread, posts the outcome as an OrderEven on
// the EventBus, 1 for paid (resultStatus 9000) and 0 otherwise, as the app's own recharge payment
// does.
package com.alipay.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import cn.evberen.android.bean.OrderEven;
import de.greenrobot.event.EventBus;

public class PayDemoActivity {

    private final Activity activity;
    private final String orderInfo;

    public PayDemoActivity(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public void doPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                final String status = new PayResult(result).getResultStatus();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new OrderEven(TextUtils.equals(status, "9000") ? 1 : 0));
                    }
                });
            }
        }, "alipay").start();
    }
}
