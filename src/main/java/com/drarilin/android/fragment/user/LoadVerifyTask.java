package com.drarilin.android.fragment.user;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.HttpTask;

/**
 * Loads the user's identity check, keeps it, and shows the account state.
 */
class LoadVerifyTask extends HttpTask<VerifyPO> {

    private final ModifyUserInfoFragment fragment;

    LoadVerifyTask(ModifyUserInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().obtainIdCard(createRequestBuilder());
    }

    @Override
    public void onTaskLoadData(VerifyPO data, Exception e) {
        // A failed load keeps the check stored before.
        if (data != null) {
            ApiManager.getInstance().getAppPreferences().setVerifyPO(data);
        }
        // The state is refreshed even after a failure, from whatever is stored.
        if (fragment.getView() != null) {
            fragment.refreshCourierState();
        }
    }
}
