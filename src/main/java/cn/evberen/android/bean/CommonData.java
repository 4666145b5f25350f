/*
 * Holds session values (a token, an openid, two upload tokens) and boolean flags. Most are reached
 * through getters and setters, but onePayFlag and safePasswordFlag are public fields that are read
 * and written directly. Unlike CommendGood, the class is not Serializable.
 */
package cn.evberen.android.bean;

public class CommonData {

    /**
     * token : <token>
     * openid : <openid>
     * wechatFlag : true
     * selrozoUploadToken : <upload-token>
     * logisticsUploadToken : <upload-token>
     * passwordFlag : true
     * onePayFlag :
     * safePasswordFlag:
     */

    private String token;
    private String openid;
    private boolean wechatFlag;
    private String selrozoUploadToken;
    private String logisticsUploadToken;
    private boolean passwordFlag ;
    /**
     * Public and without accessors; both flags are false until assigned.
     */
    public boolean onePayFlag ;
    public boolean safePasswordFlag ;

    public boolean isWechatFlag() {
        return wechatFlag;
    }

    public void setWechatFlag(boolean wechatFlag) {
        this.wechatFlag = wechatFlag;
    }

    public String getSelrozoUploadToken() {
        return selrozoUploadToken;
    }

    public void setSelrozoUploadToken(String selrozoUploadToken) {
        this.selrozoUploadToken = selrozoUploadToken;
    }

    public String getLogisticsUploadToken() {
        return logisticsUploadToken;
    }

    public void setLogisticsUploadToken(String logisticsUploadToken) {
        this.logisticsUploadToken = logisticsUploadToken;
    }

    public boolean isPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(boolean passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    /**
     * Alias of isWechatFlag and setWechatFlag: both pairs read and write the same wechatFlag
     * field, so a call to either setter changes what both getters return.
     */
    public boolean isWeChatBinded() {
        return wechatFlag;
    }

    public void setWeChatBinded(boolean wechatFlag) {
        this.wechatFlag = wechatFlag;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
