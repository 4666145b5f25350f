/*
 * Public-field category button holding an id, an icon string and a name.
 */
package cn.evberen.android.bean;

public class GoodsClassBtn {
    public int gc_id; //分类id
    public String xin_gc_ico;
    public String gc_name;
}
