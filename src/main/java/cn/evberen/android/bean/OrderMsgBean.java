package cn.evberen.android.bean;

/**
 * Event: an order list should reload. msg is the list's index (10086 after a new order); state names the seller's list.
 */
public class OrderMsgBean {

    private int msg;
    /**
     * state has no getter and is set only by the two-argument constructor, so it stays null
     * otherwise.
     */
    private String state;

    public OrderMsgBean(int msg) {
        this.msg = msg;
    }

    public OrderMsgBean(int msg, String state) {
        this.msg = msg;
        this.state = state;
    }

    public int getMsg() {
        return msg;
    }
}
