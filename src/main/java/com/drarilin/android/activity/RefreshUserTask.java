package com.drarilin.android.activity;

import android.content.Context;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the user's profile and identity check, keeps them, and shows them in the drawer and the
 * approval tip.
 */
class RefreshUserTask extends HttpTask<Void> {

    private final MainActivity activity;

    RefreshUserTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        AppPO<UserProfilePO> profile = post("obtainUserProfile", null, new TypeToken<AppPO<UserProfilePO>>() {
        });
        // A failed or missing profile stops here, and the identity check is not requested.
        if (profile == null || !profile.isSucceeded()) {
            return withoutData(profile);
        }
        // The profile is stored before the identity check, so it is kept even if that request
        // fails.
        AppContext.getInstance().saveProfile(profile.getData());
        AppPO<VerifyPO> verify = ApiManager.getInstance().obtainIdCard(createRequestBuilder());
        // A failed check leaves the stored verification as it was. Only a successful answer
        // without data clears it.
        if (verify != null && verify.isSucceeded()) {
            if (verify.getData() != null) {
                ApiManager.getInstance().getAppPreferences().setVerifyPO(verify.getData());
            } else {
                ApiManager.getInstance().getAppPreferences().removeVerifyPO();
            }
        }
        // The result passed on is the identity check's, not the profile's.
        return withoutData(verify);
    }


    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // The activity may have closed while the requests ran; its views are then left alone.
        if (!activity.isFinishing()) {
            activity.refreshUserInfo();
        }
    }
}
