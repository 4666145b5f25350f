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
 * The store classes ([{sc_id, sc_name}]) go into the store class picker.
 */
class FirstCategoryCallback implements RemoteDataHandler.Callback {

    private final ApplyStoreFragment fragment;

    FirstCategoryCallback(ApplyStoreFragment fragment) {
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
            // Entries are appended to what the lists already hold rather than replacing it.
            JSONArray classes = new JSONArray(data.getJson());
            for (int i = 0; i < classes.length(); i++) {
                JSONObject storeClass = classes.getJSONObject(i);
                String name = storeClass.getString("sc_name");
                fragment.firstCategories.add(name);
                // Names key the ids, so for two classes with the same name only the last id is
                // kept.
                fragment.firstCategoryIds.put(name, storeClass.getInt("sc_id"));
            }
            fragment.firstCategoryPicker.setPicker(fragment.firstCategories);
        } catch (JSONException e) {
            AppUtil.showSnackBar(fragment.getRootView(), e.getMessage());
        }
    }
}
