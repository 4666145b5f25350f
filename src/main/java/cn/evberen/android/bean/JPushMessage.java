/*
 * Message record with public fields; flag starts false and the two strings start null.
 */
package cn.evberen.android.bean;

public class JPushMessage {
    public String action_type; // 消息类型
    public String order_id; // 订单信息
    public boolean flag = false;
}
