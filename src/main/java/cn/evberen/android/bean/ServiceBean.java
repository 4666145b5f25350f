/*
 * Holds a list of ServiceContext items with a float total and a message string, all plain fields
 * behind accessors.
 */
package cn.evberen.android.bean;

import java.util.List;

public class ServiceBean {
    private List<ServiceContext> context;
    /**
     * A float, so large or fractional totals lose precision beyond about seven significant digits.
     */
    private float totalNum;
    private String message;

    public List<ServiceContext> getContext() {
        return context;
    }

    public void setContext(List<ServiceContext> context) {
        this.context = context;
    }

    public float getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(float totalNum) {
        this.totalNum = totalNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
