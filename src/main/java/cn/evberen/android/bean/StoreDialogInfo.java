/*
 * Holds a single public string, packageStr, with no accessors; it is null until assigned.
 */
package cn.evberen.android.bean;

public class StoreDialogInfo {
    public String packageStr;
}
