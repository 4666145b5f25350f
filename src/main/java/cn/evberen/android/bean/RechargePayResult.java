/*
 * Holds payment parameters as public fields, with no methods or checks.
 */
package cn.evberen.android.bean;

import com.google.gson.annotations.SerializedName;

public class RechargePayResult {
    public String config;       //0：appid:支付宝appid,1:push:支付宝支付签名,2:""
    public String appid;        //微信appid
    public String partnerid;    //	微信支付
    public String prepayid;     //	微信支付
    /**
     * package is a reserved word in Java and cannot name a field, so Gson maps the JSON key
     * "package" onto packageValue instead.
     */
    @SerializedName("package")
    public String packageValue; //	微信支付
    public String noncestr;     //	微信支付
    public long timestamp;   //	微信支付
    public String sign;         //	微信支付
}
