package cn.evberen.android.bean;

/**
 * One reward of the courier's salary; times in milliseconds.
 */
public class RewardDetail {

    private String type;
    /**
     * money is text, so parse it before adding rewards together.
     */
    private String money;
    private int orderNum;
    private String expressOrderId;
    private String description;
    /**
     * Milliseconds, so new Date(createAt) works directly. Do not multiply by 1000 as for
     * second-based times.
     */
    private long createAt;
    private long updateAt;

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getExpressOrderId() {
        return expressOrderId;
    }

    public String getDescription() {
        return description;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }
}
