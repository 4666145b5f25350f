package com.drarilin.android.fragment.user;

import android.content.Context;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the user's own profile, keeps it, and shows the account state and (unless a new one is
 * being picked) the avatar.
 */
class LoadProfileTask extends HttpTask<UserProfilePO> {

    private final ModifyUserInfoFragment fragment;

    LoadProfileTask(ModifyUserInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<UserProfilePO> doInBackground(Object... params) throws Exception {
        return post("obtainUserProfile", null, new TypeToken<AppPO<UserProfilePO>>() {
        });
    }

    @Override
    public void onTaskLoadData(UserProfilePO data, Exception e) {
        if (data == null) {
            return;
        }
        // Stored even when the screen has closed, so later readers get the new profile.
        AppContext.getInstance().saveProfile(data);
        if (fragment.getView() != null) {
            fragment.refreshCourierState();
            // A picked avatar that is not yet saved is not replaced by the server's.
            if (fragment.avatarPath == null) {
                fragment.showAvatar(data.getAvatar());
            }
        }
    }
}
