package com.drarilin.android.pojo;

/**
 * Extra numbers of an express order taken from another platform.
 */
public class ExtInfoPO extends BasePO {

    /**
     * Both stay null when absent.
     */
    private String daySeq;
    private String daySn;

    public String getDaySeq() {
        return daySeq;
    }

    public String getDaySn() {
        return daySn;
    }
}
