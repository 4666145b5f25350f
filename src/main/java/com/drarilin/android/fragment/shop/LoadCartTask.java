package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.VendorPO;
import com.drarilin.android.pojo.type.ShopCartDataType;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the user's cart and shows it grouped by vendor: each vendor's header, then its items.
 */
class LoadCartTask extends HttpTask<List<ShopCartPO>> {

    private final ShopCartFragment fragment;

    LoadCartTask(ShopCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<List<ShopCartPO>> doInBackground(Object... params) throws Exception {
        return post("obtainShopCart", null, new TypeToken<AppPO<List<ShopCartPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(List<ShopCartPO> data, Exception e) {
        // On failure or with the view gone, the cart shown is left as it was.
        if (data == null || fragment.getView() == null) {
            return;
        }
        // LinkedHashMap keeps vendors in the order their first item arrives; items with the same
        // vendor id are merged even when not adjacent.
        Map<String, List<ShopCartPO>> byVendor = new LinkedHashMap<>();
        Map<String, VendorPO> vendors = new LinkedHashMap<>();
        for (ShopCartPO item : data) {
            VendorPO vendor = item.getProduct().getVendor();
            List<ShopCartPO> items = byVendor.get(vendor.getId());
            if (items == null) {
                items = new ArrayList<>();
                byVendor.put(vendor.getId(), items);
                vendors.put(vendor.getId(), vendor);
            }
            items.add(item);
        }
        // E.g. items A(v1), B(v2), C(v1) give rows v1, A, C, v2, B and items A, C, B: the goods in
        // row order.
        List<ShopCartDataType> rows = new ArrayList<>();
        List<ShopCartPO> items = new ArrayList<>();
        for (Map.Entry<String, List<ShopCartPO>> entry : byVendor.entrySet()) {
            rows.add(new ShopCartDataType(ShopCartDataType.TYPE_VENDOR, vendors.get(entry.getKey())));
            for (ShopCartPO item : entry.getValue()) {
                rows.add(new ShopCartDataType(ShopCartDataType.TYPE_GOOD, item));
                items.add(item);
            }
        }
        fragment.adapter.setData(rows, items);
        fragment.checkSetupView();
    }
}
