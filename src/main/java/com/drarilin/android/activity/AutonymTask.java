package com.drarilin.android.activity;

import android.content.Context;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.TokenPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

/**
 * After the identity check changed (a push), the login token is renewed with the new rights and
 * the user's data is loaded again.
 */
class AutonymTask extends HttpTask<TokenPO> {

    private final MainActivity activity;

    AutonymTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public AppPO<TokenPO> doInBackground(Object... params) throws Exception {
        // The request has no parameters. The reply carries the new token and may also carry a
        // profile.
        return post("refreshToken", null, new TypeToken<AppPO<TokenPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(TokenPO data, Exception e) {
        // If the renewal fails, the old token stays and no reload runs.
        if (data == null) {
            return;
        }
        // The token is saved before the reload starts, so the reload runs after the new token is
        // in place.
        AppContext.getInstance().getAccountManager().saveToken(data);
        // The profile is optional; without one, the stored profile stays as it is.
        if (data.getProfile() != null) {
            AppContext.getInstance().saveProfile(data.getProfile());
        }
        activity.runRefreshTask();
    }
}
