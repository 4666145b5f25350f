/*
 * Public-field holder for one branch entry: an id, a nickname and two independent flags.
 */
package cn.evberen.android.bean;

public class StoreBranchInfo {
    public int id;
    public String nickname;
    public boolean isAll;
    public boolean isCurrent;
}
