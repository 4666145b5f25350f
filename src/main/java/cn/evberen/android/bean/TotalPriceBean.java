package cn.evberen.android.bean;

/**
 * One row of the store's settlement statistics: the figure and its day.
 */
public class TotalPriceBean {

    /**
     * Both values are text, so parse count before charting or adding it.
     */
    private String count;
    private String days;

    public String getCount() {
        return count;
    }

    public String getDays() {
        return days;
    }
}
