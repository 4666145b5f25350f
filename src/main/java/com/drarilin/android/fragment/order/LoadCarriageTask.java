package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.R;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CarriagePO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Calculates the carriage from the order's vendors to the delivery address.
 */
class LoadCarriageTask extends HttpTask<CarriagePO> {

    private final PublishOrderFragment fragment;
    private final JsonObject body = new JsonObject();

    LoadCarriageTask(PublishOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // Needs a delivery address; building the task with none throws here.
        body.addProperty("addressId", fragment.receiverAddress.getId());
        JsonArray vendorIds = new JsonArray();
        for (String vendorId : fragment.vendorIds) {
            vendorIds.add(vendorId);
        }
        body.add("vendorIds", vendorIds);
    }

    @Override
    public AppPO<CarriagePO> doInBackground(Object... params) throws Exception {
        return post("calculateShopCarriage", body, new TypeToken<AppPO<CarriagePO>>() {
        });
    }

    @Override
    public void onTaskLoadData(CarriagePO data, Exception e) {
        if (fragment.getView() != null) {
            // A failed calculation stores null, replacing any earlier carriage; the failure text
            // is passed every time.
            fragment.carriage = data;
            fragment.updateCarriageView(fragment.getString(R.string.carriage_calc_fail));
        }
    }
}
