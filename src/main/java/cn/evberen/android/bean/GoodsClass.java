/*
 * Serializable category record with public fields; gc_id and templateId are 0 when absent.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class GoodsClass implements Serializable{
    public int gc_id; //分类id
    public String templateColor;
    public String xin_gc_ico;
    public String gc_name;
    public int templateId;
    public String showBanner;
}
