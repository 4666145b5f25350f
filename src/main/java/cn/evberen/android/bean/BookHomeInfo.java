/*
 * Holds book-home totals, flags, a nickname and a list of StoreBranchInfo in public fields;
 * booleans start false and itemList null.
 */
package cn.evberen.android.bean;

import java.util.List;

public class BookHomeInfo {

    public int countNumber;
    public boolean isAll;
    public String nickName;
    public int profileOnePayId;
    public boolean sharedSwitch;
    public float sumIncomeMoney;
    public float sumTotalMoney;
    public String time;
    public boolean isEmployee;
    public List<StoreBranchInfo> itemList;
}
