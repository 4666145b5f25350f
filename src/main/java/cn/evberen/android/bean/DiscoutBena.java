package cn.evberen.android.bean;

/**
 * The special-price setting of one goods; times in seconds.
 */
public class DiscoutBena {

    private double price_discount;
    /**
     * Both bounds are in seconds, so multiply by 1000 before comparing them with
     * System.currentTimeMillis().
     */
    private long start_time;
    private long end_time;

    public double getPrice_discount() {
        return price_discount;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
