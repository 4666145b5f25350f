package com.drarilin.android.fragment.other;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送开关: checked resumes push delivery, unchecked stops it.
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingFragment fragment;

    PushSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The application context is used so the push client holds no reference to this
            // screen's activity.
            JPushInterface.resumePush(fragment.getContext().getApplicationContext());
        } else {
            JPushInterface.stopPush(fragment.getContext().getApplicationContext());
        }
    }
}
