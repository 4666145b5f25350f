package com.drarilin.android.pojo;

/**
 * The message part of an AppPO answer: the text to show.
 */
public class MessagePO extends BasePO {

    private String descript;

    public String getDescript() {
        return descript;
    }

    /**
     * Sets descript, the text getDescript() returns.
     */
    public void setDescipt(String descript) {
        this.descript = descript;
    }
}
