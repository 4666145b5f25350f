/*
 * Lists the states of a shop order, each mapped to the string resource id of its label, read
 * through getTitle.
 */
package com.drarilin.android.pojo;

import com.drarilin.android.R;

/**
 * 商品订单状态
 * (expired:已失效，canceled:已关闭，unpaid:待付款，paid:待发货，refunding:退款协商中，refunded:已退款，delivering:已发货，signed:已签收，completed:已完成)
 */
public enum  ShopOrderStatus {

    /***************** Shop Order Status *******************/
    expired(R.string.order_status_expired),
    canceled(R.string.order_status_cancel),
    unpaid(R.string.order_status_unpaid),
    /**
     * paid shows the order_status_waiting label.
     */
    paid(R.string.order_status_waiting),
    refunding(R.string.order_status_refunding),
    refunded(R.string.order_status_refunded),
    delivering(R.string.order_status_delivery),
    ask4sign(R.string.order_status_ask4sign),
    /**
     * signed and completed share one resource id, so their titles look the same. Compare the enum
     * constants, not getTitle, to tell them apart.
     */
    signed(R.string.order_status_done),
    completed(R.string.order_status_done);

    private int title;

    private ShopOrderStatus(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
