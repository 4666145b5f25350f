package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the profile of the courier delivering the order, so the buyer can call them.
 */
class LoadCourierTask extends HttpTask<Void> {

    private final OrderDetailFragment fragment;
    private final String courierId;
    private UserProfilePO courier;

    LoadCourierTask(OrderDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // Needs the order loaded; LoadOrderTask starts this only when the order has a courier id.
        this.courierId = fragment.order.getCourierId();
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("profileId", courierId);
        AppPO<UserProfilePO> result = post("obtainUserProfile", body, new TypeToken<AppPO<UserProfilePO>>() {
        });
        // The profile is kept aside and the result stripped of data, since this task's own data
        // type is Void.
        courier = result == null ? null : result.getData();
        return withoutData(result);
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // A failed load keeps any courier already known.
        if (courier != null) {
            fragment.courier = courier;
        }
    }
}
