/*
 * Lists the order sort keys, each paired with the string resource id of its display label, which
 * getTitle returns.
 */
package com.drarilin.android.pojo;

import com.drarilin.android.R;

public enum OrderSortBy {

    guideDistance(R.string.order_sort_by_distance),
    createTime(R.string.order_sort_by_createTime),
    totalPrice(R.string.order_sort_by_totalPrice),
    carriage(R.string.order_sort_by_carriage),
    tip(R.string.order_sort_by_tip);

    private int title;

    private OrderSortBy(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
