/*
 * Payload of the top label response: the goods of one label as HOTData rows alongside the full
 * list of LabelClasses, wrapped in turn by LabelTopRoot.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部根对象存储的是包含一个标签中的商品列表和所有的标签
 */
public class LabelToPData implements Serializable{
    private List<HOTData> goodsList;
    private List<LabelClasses> labelClasses;

    public void setGoodsList(List<HOTData> goodsList) {
        this.goodsList = goodsList;
    }

    public List<HOTData> getGoodsList() {
        return goodsList;
    }

    public List<LabelClasses> getLabelClasses() {
        return labelClasses;
    }

    public void setLabelClasses(List<LabelClasses> labelClasses) {
        this.labelClasses = labelClasses;
    }

    /**
     * Prints both lists through their own string forms; either one may be null and then prints as
     * null.
     */
    @Override
    public String toString() {
        return "LabelToPData{" +
                "goodsList=" + goodsList +
                ", labelClasses=" + labelClasses +
                '}';
    }
}
