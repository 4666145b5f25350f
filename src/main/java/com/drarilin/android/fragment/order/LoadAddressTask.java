package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.HttpTask;

/**
 * Loads the user's default address as the delivery address.
 */
class LoadAddressTask extends HttpTask<WebLocationPO> {

    private final PublishOrderFragment fragment;
    private final String addressId;

    LoadAddressTask(PublishOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // Read when the task is made; without a profile the id is null and the request is still
        // sent with it.
        this.addressId = fragment.userProfile == null ? null : fragment.userProfile.getDefaultAddress();
    }

    @Override
    public AppPO<WebLocationPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().obtainWebLocationDetail(createRequestBuilder(), addressId);
    }

    @Override
    public void onTaskLoadData(WebLocationPO data, Exception e) {
        // The result replaces the address even when null, so a failed load clears any address
        // shown.
        if (fragment.getView() != null) {
            fragment.receiverAddress = data;
            fragment.updateReceiverView();
        }
    }
}
