package cn.evberen.android.bean;

/**
 * The home page's store answer: the AppPO flag and the store list data.
 */
public class Home_Store_Bean {

    private boolean succeeded;
    /**
     * Check succeeded before reading data.
     */
    private StoreListData data;

    public boolean getSucceeded() {
        return succeeded;
    }

    public StoreListData getData() {
        return data;
    }
}
