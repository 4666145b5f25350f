package cn.evberen.android.bean;

/**
 * A label of a goods category on the label picker.
 */
public class LabelList {

    private int labelId;
    private String name;
    /**
     * checkFlag is the picker's tick state, and setCheckFlag is the only way it changes here.
     */
    private boolean checkFlag;

    public int getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public boolean getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
