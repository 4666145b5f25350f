package com.drarilin.android.fragment.authorization;

import android.app.Activity;
import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.TokenPO;
import com.drarilin.android.util.HttpTask;

/**
 * Logs in with phone and check code (autoLogin keeps the account, the shop keys and the push
 * alias), then logs in to the shop with the new token for its login key. Closes the screen once
 * logged in.
 */
class LoginTask extends HttpTask<TokenPO> {

    private final PhoneAuthorizationFragment fragment;

    LoginTask(PhoneAuthorizationFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<TokenPO> doInBackground(Object... params) throws Exception {
        // Cleared first so a result left from an earlier attempt is not taken for this one;
        // autoLogin fills it.
        fragment.result = null;
        fragment.autoLogin();
        AppPO<TokenPO> result = fragment.result;
        // No result from autoLogin becomes the error result rather than a null return.
        if (result == null) {
            return AppPO.getErrorResult();
        }
        // The shop login runs only after a successful login with token data, still in the
        // background.
        if (result.isSucceeded() && result.getData() != null) {
            fragment.loginWithToken(result);
        }
        return result;
    }

    @Override
    public void onTaskLoadData(TokenPO data, Exception e) {
        Activity activity = fragment.getActivity();
        // Without token data, or once the activity is gone, the screen is left open.
        if (data != null && activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
