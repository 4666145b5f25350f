package cn.evberen.android.bean;

/**
 * Answer to a store application: the new store's key and id.
 */
public class StoreShenQingBean {

    private String key;
    /**
     * storeId is an int here, while MallData holds store_id as text, so convert with
     * String.valueOf.
     */
    private int storeId;
    private boolean packageActivity;

    public String getKey() {
        return key;
    }

    public int getStoreId() {
        return storeId;
    }

    public boolean isPackageActivity() {
        return packageActivity;
    }

    public void setPackageActivity(boolean packageActivity) {
        this.packageActivity = packageActivity;
    }
}
