package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Sends the order of the one product bought directly, then pays it.
 */
class CreateSingleOrderTask extends HttpTask<OrderPO> {

    private final PublishOrderFragment fragment;
    private final JsonObject body;

    CreateSingleOrderTask(PublishOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // Shares the address, remark, tip and coupon fields with the cart order; only the product
        // and quantity differ.
        this.body = CreateCartOrderTask.orderBody(fragment);
        body.addProperty("productId", fragment.product.getId());
        body.addProperty("quantity", fragment.productQuantity);
    }

    @Override
    public AppPO<OrderPO> doInBackground(Object... params) throws Exception {
        return post("createShopOrder", body, new TypeToken<AppPO<OrderPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(OrderPO data, Exception e) {
        if (data != null && fragment.getView() != null) {
            // The created order is kept on the fragment first, because paying and then showing the
            // order read it from there.
            fragment.order = data;
            fragment.payOrder();
        }
    }
}
