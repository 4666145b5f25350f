package cn.evberen.android.bean;

/**
 * Event: the number of orders in the courier's list, for the tab badge.
 */
public class CourierBridge {

    /**
     * Fixed when the event is built; there is no setter.
     */
    private int num;

    public CourierBridge(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
