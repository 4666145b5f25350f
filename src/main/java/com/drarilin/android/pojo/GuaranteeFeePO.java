/*
 * Carries one default guarantee fee as a float, which reads 0 when never set. TAG holds the class
 * name.
 */
package com.drarilin.android.pojo;

public class GuaranteeFeePO extends BasePO {

    public static final String TAG = "GuaranteeFeePO";

    public float getDefaultGuaranteeFee() {
        return defaultGuaranteeFee;
    }

    public void setDefaultGuaranteeFee(float defaultGuaranteeFee) {
        this.defaultGuaranteeFee = defaultGuaranteeFee;
    }

    private float defaultGuaranteeFee;

}
