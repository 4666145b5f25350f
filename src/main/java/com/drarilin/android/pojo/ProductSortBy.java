/*
 * Lists the product sort options, each carrying the string resource id of its label; getTitle
 * returns that id for display.
 */
package com.drarilin.android.pojo;

import com.drarilin.android.R;

public enum  ProductSortBy {

    auto(R.string.product_sort_by_auto),
    createTime(R.string.product_sort_by_createTime),
    quantitySold(R.string.product_sort_by_quantitySold),
    official(R.string.product_sort_by_official),
    unitPrice(R.string.product_sort_by_unitPrice),
    nearby(R.string.product_sort_by_nearby);

    private int title;

    private ProductSortBy(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
