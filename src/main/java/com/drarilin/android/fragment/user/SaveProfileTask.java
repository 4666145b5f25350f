package com.drarilin.android.fragment.user;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;
import com.syridor.cl.util.CLImageUtil;

import java.io.File;

/**
 * Saves the profile: a newly picked avatar is compressed and uploaded first. The saved profile is
 * kept and the screen closes.
 */
class SaveProfileTask extends HttpTask<UserProfilePO> {

    private final ModifyUserInfoFragment fragment;
    private final UserProfilePO profile;
    private final String avatarPath;

    SaveProfileTask(ModifyUserInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // This is the fragment's own profile object, not a copy. The nickname is written into it
        // now, even if the save later fails.
        this.profile = fragment.userProfile;
        this.profile.setNickname(fragment.mETxtNickName.getText().toString());
        // Read now. Null means no new avatar was picked, and then nothing is uploaded.
        this.avatarPath = fragment.avatarPath;
    }

    @Override
    public AppPO<UserProfilePO> doInBackground(Object... params) throws Exception {
        if (avatarPath != null) {
            File compressed = AppUtil.getCreateCompressImageFile(1);
            CLImageUtil.compressImageFromFile(avatarPath.replace("file://", ""), compressed.toString(), 720, 720);
            // An upload that throws ends the task, and the profile is not saved.
            String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(), Uri.fromFile(compressed).getPath());
            // If the answer has no key, the old avatar stays but the rest of the profile is still
            // saved.
            if (key != null) {
                profile.setAvatar("http://cdn.example/" + key);
            }
        }
        return post("saveUserProfile", profile, new TypeToken<AppPO<UserProfilePO>>() {
        });
    }

    @Override
    public void onTaskLoadData(UserProfilePO data, Exception e) {
        // A failed save keeps the screen open with the edits.
        if (data == null) {
            return;
        }
        // The copy the server returns is stored, not the one that was sent.
        AppContext.getInstance().saveProfile(data);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
