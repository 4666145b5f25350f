package com.drarilin.android.fragment.location;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's addresses; with a filter key only those whose address or contact contains it
 * are shown.
 */
class AddressLoadTask extends HttpTask<List<WebLocationPO>> {

    private final AddressListFragment fragment;

    AddressLoadTask(AddressListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<List<WebLocationPO>> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().getAddressList(createRequestBuilder());
    }

    @Override
    public void onTaskLoadData(List<WebLocationPO> data, Exception e) {
        if (data == null || fragment.getView() == null) {
            return;
        }
        String filterKey = fragment.filterKey;
        // With a null or empty key every address is shown.
        if (filterKey != null && filterKey.length() > 0) {
            List<WebLocationPO> filtered = new ArrayList<>();
            for (WebLocationPO location : data) {
                // The match is case sensitive and looks at the address, contact name and contact
                // number.
                if (contains(location.getAddr(), filterKey) || contains(location.getContactName(), filterKey)
                        || contains(location.getContactNumber(), filterKey)) {
                    filtered.add(location);
                }
            }
            data = filtered;
        }
        // The fragment keeps the filtered list, the same one the adapter shows.
        fragment.addressList = data;
        fragment.adapter.setData(data);
    }

    private static boolean contains(String text, String key) {
        // A missing field never matches.
        return text != null && text.contains(key);
    }
}
