package com.xgkp.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.drarilin.android.manager.ApiManager;

/**
 * WeChat's answer to a payment request comes back here: its result code (0 paid, -1 failed, -2
 * cancelled) is kept as the pay status, which the paying screen reads when it resumes
 * ({@link com.drarilin.android.util.AppPayResultUtil}).
 * <p>
 * On this host the WeChat client is a stand-in: it starts this activity with the extra
 * {@code errCode}; none counts as cancelled.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiManager.getInstance().getCachePreferences().setPayStatus(getIntent().getIntExtra("errCode", -2));
        finish();
    }
}
