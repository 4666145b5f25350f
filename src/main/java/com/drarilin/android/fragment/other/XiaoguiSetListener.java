package com.drarilin.android.fragment.other;

import android.content.Intent;
import android.view.View;

import net.selrozo.b2b2c.android.ui.turtlenew.MerchantsLoginActivity;

/**
 * 小柜设置: opens the merchant (small store) login, the entry of the store management screens.
 */
class XiaoguiSetListener implements View.OnClickListener {

    private final SettingFragment fragment;

    XiaoguiSetListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A plain start: nothing is read back, and the settings stay open beneath it.
        fragment.startActivity(new Intent(fragment.getActivity(), MerchantsLoginActivity.class));
    }
}
