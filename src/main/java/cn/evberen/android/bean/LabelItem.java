/*
 * Describes one label with a numeric gc_id, a display name and a check id; it is Serializable so
 * it can travel inside LabelDataAll's list.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * 存储标签类和其下所属的商品列表的单个标签类
 */
public class LabelItem implements Serializable {
    private int gc_id;
    private String gc_name;
    /**
     * Separate from gc_id, and 0 until setCheckid runs.
     */
    private int checkid;

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getGc_name() {
        return gc_name;
    }

    public int getCheckid() {
        return checkid;
    }

    public void setCheckid(int checkid) {
        this.checkid = checkid;
    }

    /**
     * Puts the name in single quotes; a null name prints as null.
     */
    @Override
    public String toString() {
        return "LabelItem{" +
                "gc_id=" + gc_id +
                ", gc_name='" + gc_name + '\'' +
                ", checkid=" + checkid +
                '}';
    }
}
