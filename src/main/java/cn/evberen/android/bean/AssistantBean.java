package cn.evberen.android.bean;

/**
 * An assistant (店员) of an account book store (getAssistantList): who asked to get the store's
 * payment notices, and whether the owner added them (confirmAdd).
 */
public class AssistantBean {
    /**
     * Public fields without accessors; unset ones stay null, 0 or false.
     */
    public int id;
    public String mobile;
    public String nickName;
    public String remarkName;
    public boolean isAdd;
}
