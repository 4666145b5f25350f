package cn.evberen.android.bean;

/**
 * A business hours span, as "HH:mm" texts.
 */
public class TimeBean {

    /**
     * When zero-padded, these texts compare correctly as strings, e.g. "09:30" sorts before
     * "18:00".
     */
    private String beginTime;
    private String endTime;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
