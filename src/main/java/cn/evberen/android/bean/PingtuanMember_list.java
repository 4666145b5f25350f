package cn.evberen.android.bean;

/**
 * A member of a group-buy: the picture shown in the group's member grid.
 */
public class PingtuanMember_list {

    /**
     * Only the avatar text is read from each member.
     */
    private String member_avatar;

    public String getMember_avatar() {
        return member_avatar;
    }
}
