/*
 * Gathers several lists and a flag as public fields; since it is Serializable, serializing it
 * requires its list elements to be serializable too.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class HomeListData implements Serializable {
    public List<ActivityListData> activityList;
    public List<GoodsClass> goodsClassList;
    public GoodsClassBtn goodsClassBtn;
    public List<LabelClasses> labelList;
    public List<Store_HomeData> storeList;
    public List<Store_HomeData> themeList;
    public boolean pageFlag;
}
