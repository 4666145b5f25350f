package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * A store label (category) on the home page; the home screens also add their own "show all" entries.
 */
public class LabelClasses implements Serializable {

    /**
     * id and labelId are separate fields, and setId changes only id.
     */
    private int id;
    private int labelId;
    /**
     * goodClassId is write-only here: it has a setter but no getter.
     */
    private int goodClassId;
    private String name;
    private String labelName;
    private String label_logo;
    /**
     * label_xin_logo has only a getter, unlike label_logo, which the home screens can set.
     */
    private String label_xin_logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setGoodClassId(int goodClassId) {
        this.goodClassId = goodClassId;
    }

    public String getName() {
        return name;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabel_logo() {
        return label_logo;
    }

    public void setLabel_logo(String label_logo) {
        this.label_logo = label_logo;
    }

    public String getLabel_xin_logo() {
        return label_xin_logo;
    }
}
