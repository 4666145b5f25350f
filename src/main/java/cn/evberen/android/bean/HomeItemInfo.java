/*
 * Carries one list entry: several optional public slots plus an int type, with no code here tying
 * a type value to which slot is filled.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 * 悬浮 条目类型管理类
 */
public class HomeItemInfo {

    public List<ActivityListData> banner;
    public List<PopularStore> brandStore;
    public List<GoodsClass> classify;
    public List<LabelClasses> labelStores;
    public List<Store_HomeData> recommendationToEveryDay;
    public Store_HomeData storeInfo;
    public TemplateInfo templateInfo;
    public int type;
}
