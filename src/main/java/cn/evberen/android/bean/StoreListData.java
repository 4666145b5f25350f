/*
 * Holds a store list page's data: a label list, a store list, a page flag, an activity list and a
 * theme list, each replaced whole by its setter. storeList and themeList share the element type
 * Store_HomeData. Lists start null and pageFlag false until set, and because the class is
 * Serializable, every element type must be serializable too for writing to succeed.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class StoreListData implements Serializable {

    private List<LabelClasses> labelList;//最外层列表,我的自营，全部商城等列表
    private List<Store_HomeData> storeList;//“我的自营”下的商城
    private boolean pageFlag;//页面配置开关
    private List<ActivityListData> activityList;//广告位列表
    private List<Store_HomeData> themeList;//专题活动列表


    public List<LabelClasses> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelClasses> labelList) {
        this.labelList = labelList;
    }

    public List<Store_HomeData> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<Store_HomeData> storeList) {
        this.storeList = storeList;
    }

    public List<ActivityListData> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListData> activityList) {
        this.activityList = activityList;
    }

    public List<Store_HomeData> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<Store_HomeData> themeList) {
        this.themeList = themeList;
    }

    public boolean isPageFlag() {
        return pageFlag;
    }

    public void setPageFlag(boolean pageFlag) {
        this.pageFlag = pageFlag;
    }
}
