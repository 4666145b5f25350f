package com.drarilin.android.pojo;

/**
 * One step of an express order's history; time in milliseconds.
 */
public class ExpressStatusPO extends BasePO {

    private ExpressOrderStatus state;
    private String name;
    private String todo;
    /**
     * Primitive long, so a missing time reads as 0, the epoch.
     */
    private long time;

    public ExpressOrderStatus getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getTodo() {
        return todo;
    }

    public long getTime() {
        return time;
    }
}
