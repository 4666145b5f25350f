package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.R;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.syridor.common.util.NumberUtils;

import java.util.List;

/**
 * Loads a shop's ratings and shows their average.
 */
class LoadShopRatingTask extends HttpTask<List<Double>> {

    private final OrderDetailFragment fragment;
    private final String shopId;

    LoadShopRatingTask(OrderDetailFragment fragment, Context context, String shopId) {
        super(context, shopId);
        this.fragment = fragment;
        this.shopId = shopId;
    }

    @Override
    public AppPO<List<Double>> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("shopId", shopId);
        return post("obtainShopRatings", body, new TypeToken<AppPO<List<Double>>>() {
        });
    }

    @Override
    public void onTaskLoadData(List<Double> data, Exception e) {
        // No ratings shows nothing, which also keeps the average from dividing by zero.
        if (data == null || data.isEmpty() || fragment.getView() == null) {
            return;
        }
        // Ratings 4, 5 and 5 average 4.666…, shown with the pattern "#.#" as 4.7.
        double sum = 0;
        for (Double rating : data) {
            sum += rating;
        }
        AppUtil.showSnackBar(fragment.getRootView(),
                fragment.getString(R.string.shop_rating, NumberUtils.format(sum / data.size(), "#.#")));
    }
}
