package com.drarilin.android.pojo.type;

import com.drarilin.android.pojo.BasePO;

/**
 * The signed order text of an Alipay payment.
 */
public class AliPayPO extends BasePO {

    /**
     * Passed on exactly as received, since its signature covers the whole text.
     */
    private String config;

    public String getConfig() {
        return config;
    }
}
