package cn.evberen.android.bean;

/**
 * Event: the store screen should switch to this tab (2 goods management, 3 orders).
 */
public class StoreBean {

    /**
     * Tab values other than 2 and 3 have no named meaning here.
     */
    private int select;

    public StoreBean(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }
}
