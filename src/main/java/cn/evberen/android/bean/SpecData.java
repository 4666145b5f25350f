/*
 * Public mutable holder for one spec value and its selected flag. The constructor takes key before
 * parentName, so callers must pass them in that order.
 */
package cn.evberen.android.bean;

public class SpecData {

    public String value;
    public boolean select;
    public String parentName;
    public String key;


    public SpecData(String value, boolean select, String key, String parentName) {
        this.value = value;
        this.select = select;
        this.parentName = parentName;
        this.key = key;
    }
}
