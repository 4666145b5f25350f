/*
 * Builds the settings screen. setupContextView inflates the fm_setting layout into a stub supplied
 * by the base class. onCreateView then binds the views with ButterKnife, shows the back button and
 * title, and gives every entry a click listener and the push switch a change listener, each built
 * with this fragment. The switch starts checked only when JPush reports that push is not stopped.
 * startFragmentActivity opens CLCommonFragmentActivity for a given fragment class, its argument
 * bundle and a flag, each passed as an intent extra under a fixed key.
 */
package com.drarilin.android.fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.syridor.template.activity.CLCommonFragmentActivity;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseFragment;

public class SettingFragment extends BaseFragment {

    public static final String TAG = "SettingFragment";

    @BindView(R.id.xiaogui_set)
    TextView xiaogui_set;//小柜设置
    @BindView(R.id.mLayerAddressManager)
    TextView mLayerAddressManager;

    @BindView(R.id.mLayerLogout)
    TextView mLayerLogout;//退出登录

    @BindView(R.id.mTxtAppHelp)
    TextView mTxtAppHelp;
    @BindView(R.id.mTxtAppLimit)
    TextView mTxtAppLimit;
    @BindView(R.id.mTxtAboutApp)
    TextView mTxtAboutApp;

    @BindView(R.id.mTxtCallUs)
    TextView mTxtCallUs;

    @BindView(R.id.mLayerPushSwitch)
    SwitchCompat mLayerPushSwitch;//推送开关
    @BindView(R.id.mLayerReceiverManager)
    TextView mLayerReceiverManager;
    @BindView(R.id.mLayerCommonRouter)
    TextView mLayerCommonRouter;

    @Override
    public void setupContextView(ViewGroup parent, ViewStubCompat stub, Bundle savedInstanceState) {
        // The layout resource must be set before inflate. A stub can be inflated only once,
        // because afterwards it has left its parent.
        stub.setLayoutResource(R.layout.fm_setting);
        stub.inflate();
    }

    private void initData() {

    }

    private void setListeners() {

        // Every listener gets this fragment, so a listener can reach the fragment's members, such
        // as startFragmentActivity, when a row is tapped.
        mLayerCommonRouter.setOnClickListener(new CommonRouterListener(this));

        mLayerReceiverManager.setOnClickListener(new ReceiverManagerListener(this));

        mLayerAddressManager.setOnClickListener(new AddressManagerListener(this));

        //小柜设置
        xiaogui_set.setOnClickListener(new XiaoguiSetListener(this));

        //退出登录
        mLayerLogout.setOnClickListener(new LogoutListener(this));

        mTxtAppHelp.setOnClickListener(new AppHelpListener(this));

        mTxtAppLimit.setOnClickListener(new AppLimitListener(this));
        //关于我们
        mTxtAboutApp.setOnClickListener(new AboutAppListener(this));
        mTxtCallUs.setOnClickListener(new CallUsListener(this));
        //推送开关
        mLayerPushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));


    }

    /**
     * Class is Serializable, so fragmentClass travels as a Serializable extra. The boolean named
     * withShadowBg is stored under the key key_fragment_nav. A null data bundle is simply put as a
     * null extra.
     */
    public void startFragmentActivity(Class fragmentClass, Bundle data, boolean withShadowBg) {
        Intent i = new Intent(getActivity(), CLCommonFragmentActivity.class);
        i.putExtra("key_fragment_bundle", data);
        i.putExtra("key_fragment_class", fragmentClass);
        i.putExtra("key_fragment_nav", withShadowBg);
        startActivity(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before setListeners, because every listener is attached through these
        // fields, which are null until bound. ButterKnife throws if the returned view lacks any of
        // the ten bound ids.
        ButterKnife.bind(this, view);
        showBackBtn();
        setTitle(R.string.title_setting);

        initData();
        setListeners();

        // setListeners has already run, so PushSwitchListener is notified whenever this call
        // changes the switch from its current state. For example, if push is running and the
        // switch is unchecked, setChecked(true) fires the listener.
        mLayerPushSwitch.setChecked(!JPushInterface.isPushStopped(getContext()));
        return view;
    }
}
