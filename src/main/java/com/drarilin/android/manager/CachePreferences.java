package com.drarilin.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存数据: values kept between screens, such as the result of the last WeChat payment
 * (0 paid, -1 failed, -2 cancelled or none).
 */
public class CachePreferences {

    private final SharedPreferences mPreferences;

    public CachePreferences(Context context) {
        mPreferences = context.getSharedPreferences("cachepreferences", Context.MODE_PRIVATE);
    }

    public int getPayStatus() {
        return mPreferences.getInt("paystatus", -2);
    }

    /**
     * apply() updates the stored value in memory at once and writes it to disk in the background,
     * so a getPayStatus() right after sees the new value.
     */
    public void setPayStatus(int payStatus) {
        mPreferences.edit().putInt("paystatus", payStatus).apply();
    }
}
