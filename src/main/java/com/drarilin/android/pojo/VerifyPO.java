package com.drarilin.android.pojo;

/**
 * The member's real-name verification (also the courier's), with its review state (ValidateStatus) and kind (VerifyType).
 */
public class VerifyPO extends BasePO {

    /**
     * id, validateStatus, memo and protocolState have no setters; the other fields can be changed
     * through their setters.
     */
    private String id;
    private String autonymType;
    /**
     * The review state is read-only here, so the app cannot mark a verification as passed or
     * failed through this object.
     */
    private String validateStatus;
    private String realname;
    private String idCardNo;
    private String idCardFront;
    private String idCardBack;
    private String idCardHand;
    private String memo;
    /**
     * protocolState and autoAllot are plain ints, so they read as 0 until set.
     */
    private int protocolState;
    private int autoAllot;
    /**
     * delivery reads as false until set.
     */
    private boolean delivery;

    public String getId() {
        return id;
    }

    public String getAutonymType() {
        return autonymType;
    }

    public void setAutonymType(String autonymType) {
        this.autonymType = autonymType;
    }

    public String getValidateStatus() {
        return validateStatus;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public void setIdCardHand(String idCardHand) {
        this.idCardHand = idCardHand;
    }

    public String getMemo() {
        return memo;
    }

    public int getProtocolState() {
        return protocolState;
    }

    public int getAutoAllot() {
        return autoAllot;
    }

    public void setAutoAllot(int autoAllot) {
        this.autoAllot = autoAllot;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }
}
