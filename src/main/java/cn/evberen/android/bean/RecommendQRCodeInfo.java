/*
 * Holds three public Strings: a QR code value, context text and a discount.
 */
package cn.evberen.android.bean;

public class RecommendQRCodeInfo {
    public String qrCode;
    public String context;
    public String discount;
}
