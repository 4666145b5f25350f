package cn.evberen.android.bean;

/**
 * A store of the account book as the branch form edits it (getBranchDetail): the fields
 * createBranch / updateBranch send, with the store category's name.
 */
public class BranchDetailBean {
    public int id;
    public String bizNickname;
    public String bizContactName;
    public String bizContactNumber;
    public String bizAddress;
    public String bizRoomNo;
    public String bizTime;
    /**
     * Unset coordinates read 0.0, which looks the same as a real point at 0,0.
     */
    public double bizLng;
    public double bizLat;
    public String bizBusinessAvatar;
    public String bizIncomeAcount;
    public String bizIncomeRealName;
    public int categoryId;
    public String categoryName;
}
