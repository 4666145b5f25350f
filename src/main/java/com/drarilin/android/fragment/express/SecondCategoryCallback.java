package com.drarilin.android.fragment.express;

import com.drarilin.android.util.AppUtil;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * The top goods classes ([{gc_id, gc_name}]) go into the first business class picker.
 */
class SecondCategoryCallback implements RemoteDataHandler.Callback {

    private final ApplyStoreFragment fragment;

    SecondCategoryCallback(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        // The reply may come after the fragment has left its activity; nothing is shown then.
        if (fragment.getActivity() == null) {
            return;
        }
        if (data.getCode() != HttpURLConnection.HTTP_OK) {
            ShopHelper.showApiError(fragment.getActivity(), data.getJson());
            return;
        }
        try {
            JSONArray classes = new JSONArray(data.getJson());
            // Appended to secondCategories; the ids are keyed by name, so the last of two equal
            // names wins.
            for (int i = 0; i < classes.length(); i++) {
                JSONObject goodsClass = classes.getJSONObject(i);
                String name = goodsClass.getString("gc_name");
                fragment.secondCategories.add(name);
                fragment.secondCategoryIds.put(name, goodsClass.getInt("gc_id"));
            }
            fragment.secondCategoryPicker.setPicker(fragment.secondCategories);
        } catch (JSONException e) {
            AppUtil.showSnackBar(fragment.getRootView(), e.getMessage());
        }
    }
}
