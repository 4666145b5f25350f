package cn.evberen.android.bean;

/**
 * One service score entry of the courier.
 */
public class ServiceContext {

    private String context;
    private String date;
    /**
     * score is a whole number, and date is text that is not parsed here.
     */
    private int score;

    public String getContext() {
        return context;
    }

    public String getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }
}
