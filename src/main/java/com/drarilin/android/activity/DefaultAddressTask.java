package com.drarilin.android.activity;

import android.content.Context;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.HttpTask;

/**
 * Loads the user's default address and keeps it for the send forms.
 */
class DefaultAddressTask extends HttpTask<WebLocationPO> {

    private final String addressId;

    DefaultAddressTask(MainActivity activity, Context context) {
        super(context);
        // The id is read once, when the task is made, so userProfile must not be null at that
        // point. A later profile change does not affect this request.
        this.addressId = activity.userProfile.getDefaultAddress();
    }

    @Override
    public AppPO<WebLocationPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().obtainWebLocationDetail(createRequestBuilder(), addressId);
    }

    @Override
    public void onTaskLoadData(WebLocationPO data, Exception e) {
        // If the load fails, the default address kept earlier stays.
        if (data != null) {
            AppContext.getInstance().setDefaultAddress(data);
        }
    }
}
