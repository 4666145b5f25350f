/*
 * String pair; StandardAdapter displays value and matches the selection by key.
 */
package cn.evberen.android.module.goodsDetail;

public class KeyValue {
    public String key;
    public String value;
}
