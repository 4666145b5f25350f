package com.drarilin.android.fragment.user;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CouponPO;
import com.drarilin.android.pojo.CouponUsage;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the user's coupons (only those for the uses given, when a filter was given) and shows
 * them, or the empty page when there are none.
 */
class LoadCouponTask extends HttpTask<List<CouponPO>> {

    private final MyCouponFragment fragment;
    private final JsonObject body = new JsonObject();

    LoadCouponTask(MyCouponFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // With no filter the body is the empty object {}. An empty filter list still sends
        // "usages": [].
        if (fragment.filters != null) {
            JsonArray usages = new JsonArray();
            for (CouponUsage usage : fragment.filters) {
                // Each usage goes as its enum constant name, already a plain string, so no Gson
                // type adapter applies to it.
                usages.add(usage.name());
            }
            body.add("usages", usages);
        }
    }

    @Override
    public AppPO<List<CouponPO>> doInBackground(Object... params) throws Exception {
        // The body is built once in the constructor and is sent unchanged each time this task
        // runs.
        return post("obtainCoupons", body, new TypeToken<AppPO<List<CouponPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(List<CouponPO> data, Exception e) {
        // A failed load, or a fragment whose view is gone, leaves the shown list as it was.
        if (data == null || fragment.getView() == null) {
            return;
        }
        fragment.coupons = data;
        fragment.adapter.setCoupons(data);
        // Called after both the field and the adapter hold the new list, so the choice of the
        // empty page is made from the new data.
        fragment.checkSetupView();
    }
}
