/*
 * Groups several lists and a flag as public fields set directly by callers, with no accessors or
 * checks; every list starts null and isOpen starts false.
 */
package cn.evberen.android.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo {
    public List<ActivityListData> banner;
    public List<GoodsClass> classify;
    public ArrayList<GoodsClass> classify2;
    public boolean isOpen;
    public List<PopularStore> popularStore;
    public List<LabelClasses> labelStores;
    public List<Store_HomeData> recommendationToEveryDay;
    public List<Store_HomeData> storeList;
    public List<TemplateInfo> template;


}
