package com.drarilin.android.pojo;

/**
 * The error part of an AppPO answer: a code and its text.
 */
public class ErrorPO extends BasePO {

    /**
     * The code is a String, so compare codes with equals(), not ==.
     */
    private String code;
    private String descript;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }
}
