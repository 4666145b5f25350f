package com.drarilin.android.fragment.other;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;

/**
 * 退出登录: after the user confirms, forgets the login and closes the settings.
 */
class LogoutListener implements View.OnClickListener {

    private final SettingFragment fragment;

    LogoutListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the positive button acts. Cancel or dismiss leaves the user logged in.
        new MaterialDialog.Builder(fragment.getContext())
                .title(R.string.common_dialog_title)
                .content(R.string.tip_logout)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The login is cleared before the activity finishes, so the next screen
                        // already sees the user logged out.
                        AppContext.getInstance().logout();
                        fragment.getActivity().finish();
                    }
                })
                .build().show();
    }
}
