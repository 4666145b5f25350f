package cn.evberen.android.bean;

/**
 * A goods of a group-buy; no caller reads its fields.
 */
public class GoodsBean {

}
