package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * The invoice of an order confirmation; no caller reads its fields.
 */
public class Inv_info implements Serializable {

}
