package cn.evberen.android.bean;

/**
 * A member of a group-buy; no existing caller reads its fields.
 */
public class PingtuanMember_list {

}
