/*
 * Holds a member id, a token string, an access key and a boolean flag, all filled through setters
 * after construction.
 */
package cn.evberen.android.bean;

public class MemberData {
    private String member_id;//快店id
    private String ry_token;//融云token
    private  String key; //接口使用的key
    private  boolean isOpenId;// 判断是否有openId

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getRy_token() {
        return ry_token;
    }

    public void setRy_token(String ry_token) {
        this.ry_token = ry_token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The accessors drop the "is" prefix on the setter side: setOpenId writes isOpenId, which
     * starts false.
     */
    public boolean isOpenId() {
        return isOpenId;
    }

    public void setOpenId(boolean openId) {
        isOpenId = openId;
    }


}
