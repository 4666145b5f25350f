/*
 * Callback for an add-to-cart request: code 200 shows a short success toast and sends a broadcast,
 * while any other code passes the response JSON to ShopHelper.showApiError.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

class GoodsDetailFragmentClosure21 implements RemoteDataHandler.Callback {
    final GoodsDetailFragment fragment;
    final Context context;

    GoodsDetailFragmentClosure21(GoodsDetailFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        String json = data.getJson();
        if (data.getCode() == 200) {
            Toast.makeText(context, "添加购物车成功", Toast.LENGTH_SHORT).show();
            // The broadcast's action is the plain string "22", so only receivers registered for
            // that exact action get it, and it is sent only after a successful response.
            Intent intent = new Intent("22");
            context.sendBroadcast(intent);
        } else {
            ShopHelper.showApiError(context, json);
        }
    }
}
