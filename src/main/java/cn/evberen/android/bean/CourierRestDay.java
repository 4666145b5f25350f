package cn.evberen.android.bean;

/**
 * One rest day of the courier.
 */
public class CourierRestDay {

    /**
     * Kept as the text the answer holds; nothing here parses it.
     */
    private String day;
    private String description;

    public String getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }
}
