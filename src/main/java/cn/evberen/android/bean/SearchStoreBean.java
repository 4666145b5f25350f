package cn.evberen.android.bean;

/**
 * A store category found by a search; no existing caller reads its fields.
 */
public class SearchStoreBean {

}
