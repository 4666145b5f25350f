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
 * The classes of the top class picked ([{gc_id, gc_name}]) go into the second business class
 * picker.
 */
class ThirdCategoryCallback implements RemoteDataHandler.Callback {

    private final ApplyStoreFragment fragment;

    ThirdCategoryCallback(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        // A reply that arrives after the fragment has left its activity is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        if (data.getCode() != HttpURLConnection.HTTP_OK) {
            ShopHelper.showApiError(fragment.getActivity(), data.getJson());
            return;
        }
        try {
            // The body must be a JSON array of objects with gc_name and gc_id. Otherwise the parse
            // stops with a snack bar, and the picker is not set.
            JSONArray classes = new JSONArray(data.getJson());
            for (int i = 0; i < classes.length(); i++) {
                JSONObject goodsClass = classes.getJSONObject(i);
                String name = goodsClass.getString("gc_name");
                fragment.thirdCategories.add(name);
                // Names key the id map: two classes with the same name keep the later id, while
                // the name list holds both.
                fragment.thirdCategoryIdMap.put(name, goodsClass.getInt("gc_id"));
            }
            fragment.thirdCategoryPicker.setPicker(fragment.thirdCategories);
        } catch (JSONException e) {
            AppUtil.showSnackBar(fragment.getRootView(), e.getMessage());
        }
    }
}
