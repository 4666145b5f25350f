/*
 * Serializable category row with an id, a display name and a selected flag.
 */
package cn.evberen.android.util;

import java.io.Serializable;

/**
 * 商家类型
 */

public class StoreCategoryBean implements Serializable {
    public boolean flag;
    public int id;
    public String name;
}
