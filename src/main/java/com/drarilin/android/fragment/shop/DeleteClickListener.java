package com.drarilin.android.fragment.shop;

import android.view.View;

import com.drarilin.android.pojo.type.ShopCartDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除: takes the checked items out of the cart.
 */
class DeleteClickListener implements View.OnClickListener {

    private final ShopCartFragment fragment;

    DeleteClickListener(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<ShopCartDataType> data = fragment.adapter.getData();
        // Nothing loaded yet, so there is nothing to delete.
        if (data == null) {
            return;
        }
        List<String> productIds = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ShopCartDataType row = data.get(i);
            // Vendor header rows carry no product and are skipped; i is the adapter position
            // checked against getSelected().
            if (row.type == ShopCartDataType.TYPE_GOOD && !fragment.adapter.getSelected().contains(i)) {
                productIds.add(row.shopCartPO.getProduct().getId());
            }
        }
        // No request is sent when no id was collected.
        if (!productIds.isEmpty()) {
            fragment.deleteItems(productIds);
        }
    }
}
