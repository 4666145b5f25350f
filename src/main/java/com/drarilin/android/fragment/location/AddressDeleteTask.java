package com.drarilin.android.fragment.location;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.HttpTask;

import java.util.List;

/**
 * Deletes the selected addresses one by one (stopping at the first failure), then leaves edit
 * mode and reloads the list.
 */
class AddressDeleteTask extends HttpTask<Void> {

    private final AddressListFragment fragment;
    private final List<String> ids;

    AddressDeleteTask(AddressListFragment fragment, Context context, List<String> ids) {
        super(context, ids);
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        // Starts as succeeded, so an empty id list returns success.
        AppPO<Void> result = new AppPO<>();
        result.setSucceeded(true);
        for (String id : ids) {
            WebLocationPO location = new WebLocationPO();
            location.setId(id);
            // Each call replaces the result, so the one returned is the first failure or the last
            // success.
            result = ApiManager.getInstance().deleteAddress(createRequestBuilder(), location);
            // Ids after a failure are not tried; those deleted before it stay deleted.
            if (result == null || !result.isSucceeded()) {
                break;
            }
        }
        return result;
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // Edit mode ends and the list reloads only when no exception came back and the view still
        // exists.
        if (e == null && fragment.getView() != null) {
            fragment.editMode = false;
            fragment.updateEditState();
            fragment.loadAddresses();
        }
    }
}
