/*
 * Holds three public Strings: a QR code value, a mobile and a nickname.
 */
package cn.evberen.android.bean;

public class PromotionInvCodeInfo {
    public String qrCode;
    public String mobile;
    public String nickName;
}
