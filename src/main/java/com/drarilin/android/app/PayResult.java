package com.drarilin.android.app;

import com.drarilin.android.manager.ApiManager;

/**
 * Result of the last WeChat payment (0 paid, -1 failed, -2 cancelled), the value the payment
 * entry writes to ApiManager's cache preferences.
 */
public class PayResult {

    /**
     * Read from the cache preferences on every call, not held here, so all PayResult objects
     * agree.
     */
    public int getCode() {
        return ApiManager.getInstance().getCachePreferences().getPayStatus();
    }

    public void setCode(int code) {
        // Written straight through; nothing is cached in this object.
        ApiManager.getInstance().getCachePreferences().setPayStatus(code);
    }
}
