/*
 * One money-off rule stored as three public strings, which can be copied through clone.
 */
package cn.evberen.android.bean;

public class MoneyOffItem implements Cloneable {
    public String discount;
    public String price;
    public String rule_id;

    /**
     * Makes a shallow copy that shares the string fields; because the class is Cloneable, the
     * catch branch is not reached.
     */
    @Override
    public Object clone(){
        MoneyOffItem item = null;
        try {
            item = (MoneyOffItem)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }
}
