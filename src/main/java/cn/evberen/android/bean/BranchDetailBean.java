package cn.evberen.android.bean;

/**
 * A branch store's detail; no existing caller reads its fields.
 */
public class BranchDetailBean {

}
