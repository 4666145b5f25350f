package com.xgkp.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.evberen.android.bean.OrderEven;

import com.drarilin.android.manager.ApiManager;

import de.greenrobot.event.EventBus;

/**
 * WeChat's answer to a payment request comes back here: its result code (0 paid, -1 failed, -2
 * cancelled) is kept as the pay status, which the paying screen reads when it resumes
 * ({@link com.drarilin.android.util.AppPayResultUtil}), and posted as an OrderEven (1 paid, 0 not),
 * which the cashier and the recharge screen wait for.
 * <p>
 * On this host the WeChat client is a stand-in: it starts this activity with the extra
 * {@code errCode}; none counts as cancelled.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing errCode reads as -2, which counts as cancelled.
        int errCode = getIntent().getIntExtra("errCode", -2);
        // Stored before the event is posted, so a subscriber that reads the pay status sees this
        // result.
        ApiManager.getInstance().getCachePreferences().setPayStatus(errCode);
        // Anything but 0, whether a failure or a cancel, posts 0.
        EventBus.getDefault().post(new OrderEven(errCode == 0 ? 1 : 0));
        finish();
    }
}
