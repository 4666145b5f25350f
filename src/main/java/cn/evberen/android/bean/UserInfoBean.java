/*
 * Holds a member's name, an openId flag and three balances, each with a plain getter and setter.
 */
package cn.evberen.android.bean;

public class UserInfoBean {

    /**
     * openId : true
     * available_predeposit : 0.0
     * bankAmount : 0
     * weChatAmount : 0
     */

    private String member_name;
    /**
     * A boolean, read through isOpenId; it is false when absent.
     */
    private boolean openId;
    private double available_predeposit;
    /**
     * bankAmount and weChatAmount are ints and hold whole numbers only, while available_predeposit
     * is a double.
     */
    private int bankAmount;
    private int weChatAmount;

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public boolean isOpenId() {
        return openId;
    }

    public void setOpenId(boolean openId) {
        this.openId = openId;
    }

    /**
     * Returns 0.0 when never set, the same as a real zero balance.
     */
    public double getAvailable_predeposit() {
        return available_predeposit;
    }

    public void setAvailable_predeposit(double available_predeposit) {
        this.available_predeposit = available_predeposit;
    }

    public int getBankAmount() {
        return bankAmount;
    }

    public void setBankAmount(int bankAmount) {
        this.bankAmount = bankAmount;
    }

    public int getWeChatAmount() {
        return weChatAmount;
    }

    public void setWeChatAmount(int weChatAmount) {
        this.weChatAmount = weChatAmount;
    }
}
