package com.drarilin.android.fragment.authorization;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;

/**
 * Asks the server to send a login check code to the phone entered; once sent, the button counts
 * down before another code can be asked for.
 */
class SendCheckCodeTask extends HttpTask<String> {

    private final PhoneAuthorizationFragment fragment;
    private final String phone;

    SendCheckCodeTask(PhoneAuthorizationFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The phone is read when the task is made, on the calling thread, not later in the
        // background.
        this.phone = fragment.mETxtPhone.getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public AppPO<String> doInBackground(Object... params) throws Exception {
        // The raw cast returns the API result as AppPO<String>; the unchecked warning is
        // suppressed above.
        return (AppPO) ApiManager.getInstance().obtainCheckCode(createEmptyRequestBuilder(), phone, "login");
    }

    @Override
    public void onTaskLoadData(String data, Exception e) {
        // The countdown starts only after an answer without error, and not once the view is
        // destroyed.
        if (e == null && fragment.getView() != null) {
            fragment.startCountDown();
        }
    }
}
