package com.drarilin.android.pojo;

/**
 * A goods of an express order: its name and how many.
 */
public class ExpressGoodPO extends BasePO {

    private String name;
    /**
     * Any text may be stored, so it may be empty or not a number; parse it with care.
     */
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** How many, as typed. */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The names offered in the goods name picker, in the picker's order.
     */
    public static final String[] EXPRESS_NAME = {"文件", "数码产品", "日用品", "蛋糕", "鲜花", "易碎品", "服饰", "食品"};
}
