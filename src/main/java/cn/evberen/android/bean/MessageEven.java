/*
 * Carries a single message count, given to the constructor and replaceable through
 * setMessagecount.
 */
package cn.evberen.android.bean;

public class MessageEven  {
    private int messagecount;

    public MessageEven(int count){
        messagecount=count;
    }

    public int getMessagecount() {
        return messagecount;
    }

    public void setMessagecount(int messagecount) {
        this.messagecount = messagecount;
    }
}
