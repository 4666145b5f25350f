/*
 * Carries a tag string with a check id and a label id, all given to the constructor and
 * replaceable later through setters.
 */
package cn.evberen.android.bean;

public class LabelChangeEvens {
    private int checkID;
    private String tags;
    private int labelid;

    /**
     * Arguments come as tags, then check id, then label id, not in field order, so swapping the
     * two ints still compiles.
     */
    public LabelChangeEvens(String tags , int chechkid , int labelid){
        this.tags = tags;
        this.checkID = chechkid;
        this.labelid = labelid;
    }

    public int getCheckID() {
        return checkID;
    }

    public void setCheckID(int checkID) {
        this.checkID = checkID;
    }

    public int getLabelid() {
        return labelid;
    }

    public void setLabelid(int labelid) {
        this.labelid = labelid;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
