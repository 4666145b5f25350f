package cn.evberen.android.bean;

/**
 * Event: the goods row at position was picked in the special-price list.
 */
public class ResumeEven {

    /**
     * index is stored but has no getter, so receivers see only position.
     */
    private int index;
    private int position;

    public ResumeEven(int index, int position) {
        this.index = index;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
