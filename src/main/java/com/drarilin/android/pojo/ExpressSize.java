/*
 * Defines three size levels, each with a display name fixed by its constructor and read through
 * getShowName.
 */
package com.drarilin.android.pojo;

/**
 *         定义物品的大小包括大号和小号
 *         加急模式下才可传递
 */
public enum ExpressSize {
    small("小号"),
    normal("中号"),
    large("大号");

    ExpressSize(String name) {
        showName = name;
    }

    public String getShowName() {
        return showName;
    }

    private String showName;
}
