package cn.evberen.android.bean;

/**
 * An order of the older order list; no caller reads its fields.
 */
public class MyOrder {

}
