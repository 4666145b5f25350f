package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * The store's full-reduction rule of a cart group; no caller reads its fields.
 */
public class Store_mansong_rule_list implements Serializable {

}
