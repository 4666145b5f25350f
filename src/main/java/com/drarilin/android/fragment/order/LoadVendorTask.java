package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.VendorPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads a vendor of the order and offers to call it.
 */
class LoadVendorTask extends HttpTask<VendorPO> {

    private final OrderDetailFragment fragment;
    private final String vendorId;

    LoadVendorTask(OrderDetailFragment fragment, Context context, String vendorId) {
        super(context, vendorId);
        this.fragment = fragment;
        this.vendorId = vendorId;
    }

    @Override
    public AppPO<VendorPO> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("vendorId", vendorId);
        return post("obtainVendor", body, new TypeToken<AppPO<VendorPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(VendorPO data, Exception e) {
        // A failed load, a vendor without a phone number or a detached view shows no dialog.
        if (data != null && data.getTel() != null && fragment.getView() != null) {
            fragment.showContactShopDialog(data.getTel());
        }
    }
}
