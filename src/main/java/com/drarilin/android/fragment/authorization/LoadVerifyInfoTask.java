package com.drarilin.android.fragment.authorization;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.HttpTask;

/**
 * Reloads the user's verification record from the server, keeps it where the screens read it, and
 * shows it again.
 */
class LoadVerifyInfoTask extends HttpTask<VerifyPO> {

    private final IdCardVerifyFragment fragment;

    LoadVerifyInfoTask(IdCardVerifyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().obtainIdCard(createRequestBuilder());
    }

    @Override
    public void onTaskLoadData(VerifyPO data, Exception e) {
        // A failed load leaves the stored record as it was, and the screen is still refilled from
        // it.
        if (data != null) {
            ApiManager.getInstance().getAppPreferences().setVerifyPO(data);
        }
        // The task can end after the view is destroyed; filling then would touch views that are
        // gone.
        if (fragment.getView() != null) {
            fragment.fillData();
        }
    }
}
