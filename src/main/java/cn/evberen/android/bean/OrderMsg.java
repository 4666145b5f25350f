/*
 * Pairs a store's int id with a message; both fields are public and set together by the
 * constructor.
 */
package cn.evberen.android.bean;

public class OrderMsg {
    public int store_id;
    public String msg;
    public OrderMsg(int store_id ,String msg){
        this.msg=msg;
        this.store_id=store_id;
    }

}
