/*
 * Public-field user record whose avg_score is 5.0 until it is overwritten.
 */
package cn.evberen.android.bean;

public class ExpresUserInfo {

    public String id;
    public String phone;
    public String nickname;
    public String avatar;
    //当前评分
    public float avg_score = 5.0f;

    public int member_id;

}
