package cn.evberen.android.bean;

/**
 * A store category found by a search (a store label): its name.
 */
public class SearchStoreBean {
    /**
     * Only the name is kept.
     */
    private String name;

    public String getName() {
        return name;
    }
}
