/*
 * Declares no fields; Address_api keeps a list of these.
 */
package cn.evberen.android.bean;

public class Allow_offpay_batch {
}
