/*
 * Declares an empty class with no fields or methods.
 */
package cn.evberen.android.bean;

public class No_send_tpl_ids {
}
