package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Sends the order of the cart items chosen, then pays it.
 */
class CreateCartOrderTask extends HttpTask<OrderPO> {

    private final PublishOrderFragment fragment;
    private final JsonObject body;

    CreateCartOrderTask(PublishOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The body is built when the task is made, so the form as it was at submit time is sent.
        this.body = orderBody(fragment);
        JsonArray cartIds = new JsonArray();
        for (ShopCartPO cart : fragment.shopCartList) {
            cartIds.add(cart.getId());
        }
        body.add("cartIds", cartIds);
    }

    /**
     * What both kinds of order send: the address, the remark, the tip level of the slider and the
     * coupon.
     */
    static JsonObject orderBody(PublishOrderFragment fragment) {
        JsonObject body = new JsonObject();
        // Needs a delivery address; building the body with none throws here.
        body.addProperty("addressId", fragment.receiverAddress.getId());
        body.addProperty("memo", fragment.mETxtRemark.getText().toString());
        // Only the first thumb's value is sent, as the tip level.
        body.addProperty("tipLevel", fragment.mMultiSlider.getThumb(0).getValue());
        // Without a coupon the key is left out rather than sent as null.
        if (fragment.coupon != null) {
            body.addProperty("couponId", fragment.coupon.getId());
        }
        return body;
    }

    @Override
    public AppPO<OrderPO> doInBackground(Object... params) throws Exception {
        return post("createShopOrder", body, new TypeToken<AppPO<OrderPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(OrderPO data, Exception e) {
        // A failed create (null data) or a detached view leaves the form as it is and nothing is
        // paid.
        if (data != null && fragment.getView() != null) {
            fragment.order = data;
            fragment.payOrder();
        }
    }
}
