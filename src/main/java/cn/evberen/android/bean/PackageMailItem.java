/*
 * Two public string fields, money and off, with no accessors or logic.
 */
package cn.evberen.android.bean;

/**
 * 包邮
 */
public class PackageMailItem {

    public String money;
    public String off;
}
