/*
 * Wraps the list of LabelClasses held under a response's data key; LabelDataRoot holds one of
 * these.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * “data”标签里面的内容
 */
public class LabelDatas implements Serializable{
    private List<LabelClasses> labelClasses;

    public void setLabelClasses(List<LabelClasses> labelClasses) {
        this.labelClasses = labelClasses;
    }

    public List<LabelClasses> getLabelClasses() {
        return labelClasses;
    }

    /**
     * A null list prints as null inside the braces.
     */
    @Override
    public String toString() {
        return "LabelDatas{" +
                "labelClasses=" + labelClasses +
                '}';
    }
}
