package cn.evberen.android.bean;

import java.util.List;

/**
 * The courier's orders of one day: count and the jobs.
 */
public class CourierHandlerDetail {

    /**
     * Kept apart from job, so it need not equal job's size. job may be null.
     */
    private int orderCount;
    private List<CourierJob> job;

    public int getOrderCount() {
        return orderCount;
    }

    public List<CourierJob> getJob() {
        return job;
    }
}
