package cn.evberen.android.bean;

/**
 * One goods row of the store's sales analysis; no existing caller reads its fields.
 */
public class StoreSalesBean {

}
