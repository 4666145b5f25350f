/*
 * Provides header helpers and JPush redirect relaying for template fragments.
 * createDefaultHeaderController builds the CommonHeaderView and caches its toolbar but returns
 * null, so a caller that checks for null skips its own header setup, while the helpers still act
 * on the cached fields. From onResume to onStop a local broadcast receiver is registered; it
 * parses the push extra as JSON and passes object payloads to onJPushMessageRedirect.
 */
package com.drarilin.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.syridor.template.component.CLHeaderController;
import com.syridor.template.fragment.CLTemplateFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drarilin.android.R;
import com.drarilin.android.component.header.CommonHeaderView;

public abstract class Teps extends CLTemplateFragment {
    public static final String TAG = "TemplateFragment";
    /**
     * Header view created in createDefaultHeaderController; null until then.
     */
    protected CommonHeaderView mCommonHeaderView;
    private Toolbar mToolbar;

    /**
     * The fields are set even though no controller is returned, and the helper calls depend on
     * this method having run first.
     */
    @Override protected CLHeaderController createDefaultHeaderController(Context context, ViewStubCompat mLayerHeaderView) {
        mCommonHeaderView = new CommonHeaderView(context, mLayerHeaderView);
        mToolbar = mCommonHeaderView.getToolbar();
        return null;
    }

    /**
     * Only hides the toolbar; its alpha is left as it is.
     */
    public void hideToolBar() {
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * Sets the text and always applies white text colour.
     */
    public void setTitle(int txt) {
        mCommonHeaderView.getTxtTitle()
                .setText(txt);
        mCommonHeaderView.getTxtTitle()
                .setTextColor(getResources().getColor(R.color.white));
    }

    public void setTitle(String txt) {
        mCommonHeaderView.getTxtTitle()
                .setText(txt);
        mCommonHeaderView.getTxtTitle()
                .setTextColor(getResources().getColor(R.color.white));
    }

    public void setTitle(String txt, String mRootViewColor) {
        mCommonHeaderView.getTxtTitle()
                .setText(txt);
        mCommonHeaderView.getTxtTitle()
                .setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Returns null until createDefaultHeaderController has run.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TextView getHeaderRightTxt() {
        return mCommonHeaderView.getTxtRight();
    }

    public void hideRightTxt() {
        mCommonHeaderView.getTxtRight()
                .setVisibility(View.GONE);
    }

    /**
     * Showing the right text hides the right image, and showRightImg does the reverse, so after
     * either call at most one of them is visible.
     */
    public void showRightTxt() {
        hideRightImg();
        mCommonHeaderView.getTxtRight()
                .setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole header view returned by CommonHeaderView.
     */
    public void hideHead() {
        mCommonHeaderView.getHeaderView()
                .setVisibility(View.GONE);
    }


    public void showRightImg() {
        hideRightTxt();
        mCommonHeaderView.getImgRight()
                .setVisibility(View.VISIBLE);

    }

    public void hideRightImg() {
        mCommonHeaderView.getImgRight()
                .setVisibility(View.GONE);
    }

    /**
     * Takes a string resource id; the String overload below sets literal text.
     */
    public void setRightTxt(int titleId) {
        mCommonHeaderView.getTxtRight()
                .setText(titleId);
    }

    public void setRightTxtOnClick(View.OnClickListener onClick) {
        mCommonHeaderView.getTxtRight()
                .setOnClickListener(onClick);
    }

    /**
     * Replaces any earlier listener on the right image.
     */
    public void setRightImgOnClick(View.OnClickListener onClick) {
        mCommonHeaderView.getImgRight()
                .setOnClickListener(onClick);
    }

    public void setRightImgIcon(int id) {
        mCommonHeaderView.getImgRight()
                .setImageResource(id);
    }

    public void setRightTxt(String txt) {
        mCommonHeaderView.getTxtRight()
                .setText(txt);
    }

    /**
     * Both showSearchBtn and showBackBtn set the back icon and green background and send
     * navigation clicks to goBack.
     */
    public void showSearchBtn() {
        getToolbar().setNavigationIcon(R.mipmap.back_address_white);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.green_new));
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    public void showBackBtn() {
        getToolbar().setNavigationIcon(R.mipmap.back_address_white);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.green_new));
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //极光推送
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.xgkp.android.action.JPUSH_MESSAGE_REDIRECT");
            intentFilter.addCategory("com.xgkp.android");
            // Unregistering before registering means repeated onResume calls without onStop leave
            // a single registration, so broadcasts are not delivered twice.
            LocalBroadcastManager.getInstance(getCLBaseActivity())
                    .unregisterReceiver(mJPushBroadcastReceiver);
            LocalBroadcastManager.getInstance(getCLBaseActivity())
                    .registerReceiver(mJPushBroadcastReceiver, intentFilter);
        } catch (Exception e) {
            // Errors are only printed, and the resume continues.
            e.printStackTrace();
        }


    }

    @Override public void onStop() {
        super.onStop();
        try {
            // Ends delivery when the fragment stops; pairs with the registration in onResume.
            LocalBroadcastManager.getInstance(getCLBaseActivity())
                    .unregisterReceiver(mJPushBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to a redirect. The id is 0 when the
     * extra is missing, since Bundle.getInt defaults to 0.
     */
    public void onJPushMessageRedirect(String jpushAction, int jpushNotificationId, JsonObject jpushExtra) {

    }

    /**
     * Filters on the redirect action, then needs non-null extras and a non-null extra string
     * before parsing.
     */
    BroadcastReceiver mJPushBroadcastReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if ("com.xgkp.android.action.JPUSH_MESSAGE_REDIRECT".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String mJpushAction = bundle.getString("jpush_action");
                    String mJpushExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    int mJpushNotificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    if (mJpushExtra != null) {
                        JsonParser parser = new JsonParser();
                        JsonElement mJsonElement = parser.parse(mJpushExtra);
                        // Only JSON objects are dispatched: an extra of {"a":1} reaches the hook,
                        // while [1] or a bare number is ignored.
                        if (mJsonElement != null && mJsonElement.isJsonObject()) {
                            onJPushMessageRedirect(mJpushAction, mJpushNotificationId, mJsonElement.getAsJsonObject());
                        }
                    }
                }
            }
        }
    };

}
