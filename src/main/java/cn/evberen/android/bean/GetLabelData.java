package cn.evberen.android.bean;

import java.util.List;

/**
 * A goods category with the labels under it.
 */
public class GetLabelData {

    private SelrozoGoodsClass selrozoGoodsClass;
    /**
     * Each LabelList carries its own checkFlag, so picks made here live in these objects.
     */
    private List<LabelList> labelList;

    public SelrozoGoodsClass getSelrozoGoodsClass() {
        return selrozoGoodsClass;
    }

    public List<LabelList> getLabelList() {
        return labelList;
    }
}
