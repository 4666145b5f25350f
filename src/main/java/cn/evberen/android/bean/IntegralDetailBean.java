package cn.evberen.android.bean;

/**
 * One change of the member's points; createAt in milliseconds.
 */
public class IntegralDetailBean {

    private int changePoint;
    private String memo;
    /**
     * Milliseconds, unlike the seconds in DiscoutBena and WalletDetailBean, so pass it straight to
     * new Date(createAt).
     */
    private long createAt;

    public int getChangePoint() {
        return changePoint;
    }

    public String getMemo() {
        return memo;
    }

    public long getCreateAt() {
        return createAt;
    }
}
