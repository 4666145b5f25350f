package cn.evberen.android.bean;

import java.util.List;

/**
 * 模板数据
 */
public class TemplateInfo {
    /**
     * id : 16
     * templateName : 导航条
     * templateShow : 1
     * templateType : more_nav
     * templateTag : nav
     * templateOrder : 1
     * templateCode : more_nav
     * selrozoRecomBanner : mb_rec_list
     */


    public String labelName;

    /**
     * Fields are public with no accessors; templateOrder is a String, so ordering by it is
     * lexical, for example "10" sorts before "2".
     */
    public int id;
    public String templateName;
    public int templateShow;
    public String templateType;
    public String templateData;
    public String templateTag;
    public String templateOrder;
    public String templateCode;
    public String selrozoRecomBanner;


    /**
     * tagerId : 0
     * showBanner : 07@2x.png
     */


    public List<Themes> themeActivity;
    public int actionType;

    public int tagerId;

    public String showBanner;


}
