/*
 * Pairs a list of LabelClasses with a list of HOTData goods; both start null and are stored as
 * given.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class HotDatas implements Serializable {

    private List<LabelClasses> labelClasses;
    private List<HOTData> goodsList;

    public List<LabelClasses> getLabelClasses() {
        return labelClasses;
    }

    public void setLabelClasses(List<LabelClasses> labelClasses) {
        this.labelClasses = labelClasses;
    }

    public List<HOTData> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<HOTData> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * A standard List prints each element's own toString, so every goods entry appears in full; a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "HotDatas{" +
                "labelClasses=" + labelClasses +
                ", goodsList=" + goodsList +
                '}';
    }
}
