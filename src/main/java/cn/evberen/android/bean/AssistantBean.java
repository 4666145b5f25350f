package cn.evberen.android.bean;

/**
 * An assistant of the account book; no existing caller reads its fields.
 */
public class AssistantBean {

}
