/*
 * Builds the user's personal-centre tab: member header, login prompt, shop entry points, order,
 * wallet and courier shortcuts, and an unread-message badge on the chat button. onCreateView wires
 * every click handler and binds the badge, and onResume then calls setLoginInfo and isStore to
 * re-apply the logged-in or logged-out layout and the shop-or-create-shop visibility from
 * AppConfig. Network work goes through RequestTask subclasses: doInBackground calls ApiManager and
 * onRequestEnd updates views or starts the next screen. EventBus events from onCreate to onDestroy
 * feed the badge count and login/logout switches, while setUserVisibleHint can trigger a store
 * free-shipping reminder dialog.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.WalletActivity;
import cn.evberen.android.activity.ChatListActivity;
import cn.evberen.android.activity.CreateStoreActivity;
import cn.evberen.android.activity.MyStoreSettingActivity;
import cn.evberen.android.activity.NewOrderListActivity;
import cn.evberen.android.activity.SearchLiveActivity;
import cn.evberen.android.activity.StoreActivity;
import cn.evberen.android.activity.ZujiActivity;
import cn.evberen.android.bean.MessageEven;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.SelrozoStore;
import cn.evberen.android.bean.StoreBean;
import cn.evberen.android.bean.StoreDialogInfo;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.delivery.DeliveryAreaAct;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.personalInfo.CourierDepositAct;
import cn.evberen.android.module.personalInfo.PersonalInfoAct;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.MutiProgress;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.view.GlideCircleTransform;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.express.CreateExpressFragment;
import com.drarilin.android.fragment.plaza.CourierPlazaFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.DeliveryAwardPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.VerifyType;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/*
 * 个人中心
 */
public class MineFragment extends Fragment {

    /**
     * Circular avatar, filled by loadMemberInfo through Glide or with the default profile drawable
     * when the profile has no avatar URL.
     */
    private ImageView ivMemberAvatar;
    private TextView tvMemberName;
    private MaterialDialog dia;
    private LinearLayout llLogin, mDistributionReward;
    /**
     * Header shown only when logged in; llLogin is its counterpart and setLoginInfo always sets
     * the two to opposite visibilities.
     */
    private LinearLayout llMemberInfo;
    private ImageView mStoreRed, mGoodsRed;
    /**
     * add_shop and my_merchants are mutually exclusive: isStore and setLoginInfo show one and hide
     * the other depending on whether a store key is stored. v1 is only the anchor view handed to
     * showPopupWindow.
     */
    private View add_shop, v1, my_merchants;
    private Button btnIm;
    private Badge badge;
    /**
     * Forwarded to StoreActivity as the "store_order" extra; nothing in this class assigns it, so
     * it stays 0 here.
     */
    private int store_order = 0;
    private RequestTask<PersonalProfileBean> mRequestKeyWord;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private RequestTask<VerifyPO> mRequestVerify;

    /**
     * Created on the thread that builds the fragment, so badge updates posted from onEvent run
     * there rather than on the EventBus posting thread. Only what == 3 is handled; obj is turned
     * into text and parsed, so a count of 5 arrives as the Integer 5, becomes "5", and sets the
     * badge to 5.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    badge.setBadgeNumber(Integer.parseInt(msg.obj + ""));
                    break;
            }
        }
    };
    private TextView mFinish, mFinishReward, mNextReward, mTarget;
    private MutiProgress mMutiprogress;
    private RequestTask<DeliveryAwardPO> mRequestAward;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both onEvent handlers can fire while
        // no view exists between onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewLayout = inflater.inflate(R.layout.main_mine_view, container, false);

        // Must run before the badge is created below, because initSettingButton is what assigns
        // btnIm, the badge's target.
        initSettingButton(viewLayout);
        initMemberButton(viewLayout);
        initOrderButton(viewLayout);
        // The initial count comes from the "messageCount" shared preference; later counts come
        // through onEvent(MessageEven).
        badge = new QBadgeView(getActivity()).bindTarget(btnIm)
                .setBadgeNumber(SpUtils.getSpInteger(getActivity(), "messageCount"));
        badge.setBadgeNumberSize(10, true);

        return viewLayout;
    }

    private void initSettingButton(final View viewLayout) {
        mStoreRed = (ImageView) viewLayout.findViewById(R.id.mStoreRed);
        mGoodsRed = (ImageView) viewLayout.findViewById(R.id.mGoodsRed);

        v1 = viewLayout.findViewById(R.id.v1);
        add_shop = viewLayout.findViewById(R.id.add_shop);

        add_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users go to login; logged-in users see the shop agreement popup only
                // when a network connection exists, otherwise a timeout toast.
                if (!ApiManager.getInstance().isLogin()) {
                    LoginActivity.comeHere(getActivity());
                } else {
                    if (NetworkUtils.isConnected(getActivity()))
                        showPopupWindow(v1);
                    else
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.network_connect_timeout));
                }

            }
        });

        viewLayout.findViewById(R.id.dingdan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiManager.getInstance().isLogin()){
                    startActivity(new Intent(getActivity(), NewOrderListActivity.class));
                }else{
                    LoginActivity.comeHere(getActivity());
                }
            }
        });
        // Login-gated entry to the courier flow; the actual destination depends on the
        // verification result fetched by refreshIdCard.
        viewLayout.findViewById(R.id.jiejian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiManager.getInstance().isLogin()){
                    refreshIdCard();
                }else{
                    LoginActivity.comeHere(getActivity());
                }
            }
        });
        // Login-gated entry to creating a shipment; setDefaultAddress prepares the default address
        // before opening the form.
        viewLayout.findViewById(R.id.jijian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiManager.getInstance().isLogin()){
                    setDefaultAddress();
                }else{
                    LoginActivity.comeHere(getActivity());
                }
            }
        });

        // 设置
        Button btnSetting = (Button) viewLayout.findViewById(R.id.btnSetting);
        btnSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ApiManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    LoginActivity.comeHere(getActivity());
                }

            }
        });

        btnIm = (Button) viewLayout.findViewById(R.id.btnIm);
        // Opens the chat list without a login check, unlike most other buttons here.
        btnIm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent is = new Intent(getActivity(), ChatListActivity.class);
                startActivity(is);
            }
        });

        llLogin = (LinearLayout) viewLayout.findViewById(R.id.llLogin);
        llLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LoginActivity.comeHere(getActivity());
            }
        });

        //配送激励
        mDistributionReward = (LinearLayout) viewLayout.findViewById(R.id.mDistributionReward);
        mMutiprogress = (MutiProgress) viewLayout.findViewById(R.id.mMutiprogress);
        mFinishReward = (TextView) viewLayout.findViewById(R.id.mFinishReward);
        mNextReward = (TextView) viewLayout.findViewById(R.id.mNextReward);
        mFinish = (TextView) viewLayout.findViewById(R.id.mFinish);
        mTarget = (TextView) viewLayout.findViewById(R.id.mTarget);

        //会员信息
        llMemberInfo = (LinearLayout) viewLayout.findViewById(R.id.llMemberInfo);
        ivMemberAvatar = (ImageView) viewLayout.findViewById(R.id.ivMemberAvatar);
        tvMemberName = (TextView) viewLayout.findViewById(R.id.tvMemberName);
        // Tapping the header does nothing when logged out, since the login prompt is shown instead
        // in that state.
        llMemberInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ApiManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), PersonalInfoAct.class));

                }
            }
        });
    }

    /**
     * Hosts an arbitrary Fragment class inside BaseClActivity by passing the class, its arguments
     * and the navigation flag as extras, and waits for a result under requestCode. The overload
     * further down sends the same extras without expecting a result.
     */
    public void startCommonFragmentActivity(Class fragmentClass,
                                            Bundle fragmentBundle, boolean isNav, int requestCode) {
        Intent intent = new Intent(getActivity(), BaseClActivity.class);
        intent.putExtra("key_fragment_bundle", fragmentBundle);
        intent.putExtra("key_fragment_class", fragmentClass);
        intent.putExtra("key_fragment_nav", isNav);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Called by EventBus with the unread message count. It only packs the count into a what = 3
     * Message so myHandler applies it to the badge on the handler's thread.
     */
    public void onEvent(MessageEven event) {
        DebugUtils.d("monkey", "未处理融云消息数量我的--> " + event);
        Message message = new Message();
        message.what = 3;
        message.obj = event.getMessagecount();
        myHandler.sendMessage(message);

    }


    /**
     * Reacts to app-wide login state: "logout" hides only the delivery reward panel, "login"
     * rebuilds the header through setLoginInfo, and any other type is ignored.
     */
    public void onEvent(cn.evberen.android.bean.Message event) {
        if ("logout".equals(event.getType())) {
            mDistributionReward.setVisibility(View.GONE);
        } else if ("login".equals(event.getType())) {
            setLoginInfo();
        }
    }

    private void initMemberButton(View viewLayout) {
        View llMyWallet = viewLayout.findViewById(R.id.llMyWallet);
        llMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), WalletActivity.class);
                    startActivity(intent);
                } else {
                    LoginActivity.comeHere(getActivity());
                }

            }
        });
        View llMyFocus = viewLayout.findViewById(R.id.llMyFocus);
        llMyFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), SearchLiveActivity.class);
                    startActivity(intent);
                } else {
                    LoginActivity.comeHere(getActivity());
                }

            }
        });

        View llZuji = viewLayout.findViewById(R.id.llZuji);
        llZuji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ApiManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), ZujiActivity.class));
                } else {
                    LoginActivity.comeHere(getActivity());
                }
            }
        });

        RelativeLayout rlAddress = (RelativeLayout) viewLayout.findViewById(R.id.rlAddress);
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastDoubleClick screens out rapid repeat taps so the delivery-area
                // screen is not opened twice.
                if (!ClickUtils.isFastDoubleClick()) {
                    DeliveryAreaAct.comeHere(getActivity());
                }
            }
        });
        /*卖家点击我的商家按钮*/
        my_merchants = viewLayout.findViewById(R.id.my_merchants);
        my_merchants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    // A logged-in user with an empty store name gets no response; only a non-empty
                    // name leads on to getMallkey.
                    if (!ApiManager.getInstance().isLogin()) {
                        LoginActivity.comeHere(getActivity());
                    } else if (ApiManager.getInstance().isLogin() && !TextUtils.isEmpty(AppConfig.getStoreName())) {
                        getMallkey();
                    }
                }
            }
        });

    }

    /**
     * Opens the user's own store only when a store key is stored, passing the store name,
     * store_order and flag 3. isStore runs first so this fragment's shop buttons match the key,
     * and a StoreBean(3) event is posted after the activity is started.
     */
    private void getMallkey() {
        if (!TextUtils.isEmpty(AppConfig.getStoreKey())) {
            Bundle bundle = new Bundle();
            bundle.putString("store_name", AppConfig.getStoreName());
            Intent intent = new Intent(getActivity(), StoreActivity.class);
            intent.putExtra("store_order", store_order);
            intent.putExtra("flag", 3);
            if (bundle != null)
                intent.putExtras(bundle);
            isStore();
            startActivity(intent);
            EventBus.getDefault().post(new StoreBean(3));
        }
    }


    /**
     * The contact row dials the fixed support number through AppUtil.call and also posts a
     * StoreBean(3) event on every tap.
     */
    private void initOrderButton(View viewLayout) {
        View lianxi = viewLayout.findViewById(R.id.lianxi);
        lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.call(getActivity(), "400-000-0000");
                EventBus.getDefault().post(new StoreBean(3));
            }
        });
    }

    /**
     * Chooses between the create-shop entry and the my-shop entry purely from whether AppConfig
     * holds a store key: an empty or missing key shows add_shop and hides my_merchants, and any
     * key does the reverse.
     */
    public void isStore() {
        if (TextUtils.isEmpty(AppConfig.getStoreKey())) {
            add_shop.setVisibility(View.VISIBLE);
            my_merchants.setVisibility(View.GONE);
        } else {
            my_merchants.setVisibility(View.VISIBLE);
            add_shop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setLoginInfo runs before isStore, so for logged-in users without a store key isStore is
        // what finally shows add_shop; setLoginInfo only covers the has-key case.
        setLoginInfo();
        isStore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Switches the header between member and login states. When logged in it also starts
     * loadMemberInfo, so every onResume and login event re-fetches the profile. When logged out it
     * hides both red dot markers and forces the create-shop entry.
     */
    public void setLoginInfo() {
        if (ApiManager.getInstance().isLogin()) {
            llMemberInfo.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(AppConfig.getStoreKey())) {
                my_merchants.setVisibility(View.VISIBLE);
                add_shop.setVisibility(View.GONE);
            }
            loadMemberInfo();

        } else {
            mGoodsRed.setVisibility(View.INVISIBLE);
            mStoreRed.setVisibility(View.GONE);
            add_shop.setVisibility(View.VISIBLE);
            my_merchants.setVisibility(View.GONE);
            llMemberInfo.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
        }
    }


    /***
     * 获取会员信息
     */
    public void loadMemberInfo() {
        // The request is rebuilt on every call and the field keeps only the latest instance.
        mRequestKeyWord = new RequestTask<PersonalProfileBean>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<PersonalProfileBean> po) {
                // Closes a loading dialog opened elsewhere through ToastUtil; this method does not
                // open one itself.
                ToastUtil.dissMissDialog();
                // A null nickname shows the "未设置" placeholder; the mobile number is cached under
                // "phones", with an empty string when null, for other screens to read.
                tvMemberName.setText(po.getData().profile.getNickname() == null ? "未设置" : po.getData().profile.getNickname());
                SpUtils.writeSp(MyShopApplication.getInstance(), "phones", po.getData().profile.getMobile() == null ? "" : po.getData().profile.getMobile());
                // An empty or null avatar URL skips Glide and uses the default drawable directly;
                // a URL that fails to load falls back to the same drawable through error().
                if (!TextUtils.isEmpty(po.getData().profile.getAvatar())) {
                    Glide.with(MyShopApplication.getInstance()).load(po.getData().profile.getAvatar())
                            .error(R.mipmap.ic_default_profile).crossFade().
                            bitmapTransform(new GlideCircleTransform(MyShopApplication.getInstance()))
                            .into(ivMemberAvatar);
                } else {
                    ivMemberAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_default_profile));
                }
            }

            @Override
            public AppPO<PersonalProfileBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPersonalProfile(createRequestBuilder());
            }
        };
        // Asks RequestTask to show an error dialog when the profile request fails, so no separate
        // failure handling is written here.
        mRequestKeyWord.setShowErrorDialog(true);
        mRequestKeyWord.execute();
    }

    /**
     * Same as the four-argument overload but starts BaseClActivity without waiting for a result.
     */
    public void startCommonFragmentActivity(Class fragmentClass,
                                            Bundle fragmentBundle, boolean isNav) {
        Intent intent = new Intent(getActivity(), BaseClActivity.class);
        intent.putExtra("key_fragment_bundle", fragmentBundle);
        intent.putExtra("key_fragment_class", fragmentClass);
        intent.putExtra("key_fragment_nav", isNav);
        startActivity(intent);
    }

    /**
     * 显示popwindow
     *
     * @param view
     */
    private void showPopupWindow(View view) {
        /**
         弹窗box
         */
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_xieyi, null);
        // The popup is sized to the full screen width and height and is focusable (the last
        // constructor argument), so it covers the tab and takes key input while open.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                JUtils.getScreenWidth(), JUtils.getScreenHeight(), true);

        popupWindow.setTouchable(true);

        // Returning false lets touches reach the PopupWindow's own handling, which is what allows
        // a tap outside to dismiss it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        ImageView mTitleBack = (ImageView) contentView.findViewById(R.id.mTitleBack);
        TextView mTitleName = (TextView) contentView.findViewById(R.id.mTitleName);
        WebView mWebView = (WebView) contentView.findViewById(R.id.mWebView);
        // The store-opening agreement page is loaded from a fixed address into the popup's
        // WebView.
        mWebView.loadUrl("http://www.store-help.example/new/mobile/index.php?act=store_help");
        // Returning false keeps any link followed from the agreement page inside this WebView
        // instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mTitleName.setText("开店协议");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Button yes = (Button) contentView.findViewById(R.id.yes);
        // Accepting starts store creation and dismisses the popup one second (1000 ms) later, so
        // the popup stays in place while the new activity comes to the front.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateStoreActivity.class);
                startActivity(intent);
                final Handler dialogHoilder = new Handler();
                dialogHoilder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 1000); // 延迟一秒

            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.yuanjiao_green));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reflectively sets the support Fragment's private mChildFragmentManager field to null
        // after the view is destroyed, so a later getChildFragmentManager call has to build a
        // fresh manager. If the library has no such field or denies access, the exception is
        // rethrown unchecked and destroying the view crashes.
        try {
            // 通过反射将 Fragment 的 mChildFragmentManager 置为 null
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 刷新校验认证
     */
    public void refreshIdCard() {
        // Fetches the user's identity verification and routes on its status. Rejected does
        // nothing, pending shows an information dialog, and approved either opens the courier
        // plaza (already a courier) or offers a next step.
        mRequestVerify = new RequestTask<VerifyPO>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<VerifyPO> po) {
                UserProfilePO localUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
                VerifyPO verifyPO = po.getData();
                // A response without data ends here, so the tap produces no visible result.
                if (verifyPO == null) {
                    return;
                }
                if (ValidateStatus.rejected.equals(verifyPO.getValidateStatus())) {
                } else if (ValidateStatus.approved.equals(verifyPO.getValidateStatus())) {
                    if (verifyPO.isDelivery()) {
                        startCommonFragmentActivity(CourierPlazaFragment.class, null, false);
                    } else if (verifyPO.getAutonymType().equals(VerifyType.person) && localUserProfilePO != null) {
                        dia = new MaterialDialog.Builder(getActivity())
                                .title(R.string.common_dialog_title)
                                .content(R.string.tip_become_delivery)
                                .positiveText(R.string.commit_deposit)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(new Intent(getActivity(),CourierDepositAct.class));
                                    }
                                })
                                .negativeText(R.string.action_delay)
                                .build();
                        if (dia!=null)
                            dia.show();
                    } else {
                        dia = new MaterialDialog.Builder(getActivity())
                                .title(R.string.common_dialog_title)
                                .content(R.string.tip_can_not_become_delivery)
                                .positiveText(R.string.action_call)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog,@NonNull DialogAction which) {

                                        // Uses the DIAL action, which opens the dialer with the
                                        // number filled in but does not place the call.
                                        Uri uri = Uri.parse("tel:4000000000");
                                        Intent intent = new Intent();
                                        intent.setData(uri);
                                        intent.setAction("android.intent.action.DIAL");
                                        startActivity(intent);
                                    }
                                }).negativeText(R.string.common_cancel)
                                .build();
                        if (dia!=null)
                            dia.show();
                    }
                } else if (ValidateStatus.pending.equals(verifyPO.getValidateStatus())) {
                    // A NullPointerException while building or showing the pending dialog is
                    // caught and ignored, so the user simply sees nothing.
                    try {
                        dia = new MaterialDialog.Builder(getActivity())
                                .title(R.string.common_dialog_title)
                                .content(R.string.id_card_check_pending_tip)
                                .positiveText(R.string.common_ok)
                                .build();
                        if (dia!=null)
                            dia.show();
                    }catch (NullPointerException e){

                    }
                }
            }

            @Override
            public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainIdCard(createRequestBuilder());
            }
        };
        mRequestVerify.execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the tab becomes visible to the user; both a stored store id and a login
        // are required before the store reminder is requested.
        if (isVisibleToUser) {
            final String storeId = AppConfig.getStoreId();
            if (!TextUtils.isEmpty(storeId) && ApiManager.getInstance().isLogin()) {
                getStoreDialogMessage(storeId);
            }
        }
    }

    /**
     * Requests the free-shipping reminder for this store, sending the area code cached under
     * "ADCODE". The dialog is shown only when data came back and its packageStr differs from one
     * fixed text, which therefore acts as the no-reminder value.
     */
    public void getStoreDialogMessage(final String storeId) {
        RequestTask<StoreDialogInfo> mRequestAreaConfig = new RequestTask<StoreDialogInfo>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<StoreDialogInfo> po) {
                StoreDialogInfo messageInfo = po.getData();
                if (messageInfo != null && !messageInfo.packageStr.equals("王小明说全包啦")) {
                    showDialog(messageInfo);
                }
            }

            @Override
            public AppPO<StoreDialogInfo> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().getStoreDialogMessage(createRequestBuilder(), storeId, SpUtils.getSpString(MyShopApplication.getInstance(), "ADCODE"));
            }
        };
        mRequestAreaConfig.execute();
    }

    /**
     * The left button just closes the reminder; the right one goes on to
     * selectSelrozoStoreByOnlyId to open store settings.
     */
    private void showDialog(StoreDialogInfo messageInfo) {
        ReminderDialog.Builder.newBuilder()
                .setTitle("商家包邮说明")
                .setMessage(messageInfo.packageStr)
                .setTxtLeft("稍候设置", null)
                .setTxtRight("去设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        selectSelrozoStoreByOnlyId();
                    }
                })
                .createDialog(getActivity())
                .show();
    }

    // 前往商家设置
    public void selectSelrozoStoreByOnlyId() {
        // Opens the loading dialog that onRequestEnd closes before starting the settings screen.
        ToastUtil.showLodingDialog(getActivity(), "");
        RequestTask<SelrozoStore> mRequestStore = new RequestTask<SelrozoStore>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<SelrozoStore> po) {
                ToastUtil.dissMissDialog();
                Intent tosetting = new Intent(getActivity(), MyStoreSettingActivity.class);
                // The fetched store object is handed to MyStoreSettingActivity as the "store"
                // extra.
                tosetting.putExtra("store", po.getData());
                startActivity(tosetting);
            }

            @Override
            public AppPO<SelrozoStore> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().selectSelrozoStoreByOnlyId(createRequestBuilder(), AppConfig.getStoreId());
            }
        };
        mRequestStore.execute();
    }

    /**
     * Opens the create-shipment form with key_is_normal = false in both branches. When a default
     * address exists, it first fetches that address's location detail and stores it in ApiManager,
     * and the form opens in onFinish. When there is none, ApiManager's default address is cleared
     * to null and the form opens immediately.
     */
    public void setDefaultAddress() {
        // A missing cached local profile is treated as having no default address, as
        // refreshIdCard also allows for a null profile.
        final UserProfilePO localProfile = ApiManager.getInstance().getLocalUserProfilePO();
        final String defaultAddress = localProfile == null ? null : localProfile.getDefaultAddress();
        // TextUtils.isEmpty treats null and "" alike, so a missing profile and an empty address
        // both take the else branch.
        if (!TextUtils.isEmpty(defaultAddress)) {
            RequestTask<WebLocationPO> mRequestDefaultAddressTask = new RequestTask<WebLocationPO>(getActivity()) {
                @Override
                public void onRequestEnd(AppPO<WebLocationPO> po) {
                    ApiManager.getInstance().setDefaultAddress(po.getData());
                }

                @Override
                public AppPO<WebLocationPO> doInBackground(Object... params) throws Exception {
                    return ApiManager.getInstance().obtainWebLocationDetail(createRequestBuilder(), defaultAddress);
                }

                // The form is opened from onFinish rather than onRequestEnd, so it opens once the
                // task finishes even though onRequestEnd is where the address is stored.
                @Override
                protected void onFinish() {
                    super.onFinish();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("key_is_normal", false);
                    startCommonFragmentActivity(CreateExpressFragment.class, bundle, false);
                }
            };
            mRequestDefaultAddressTask.execute();
        } else {
            ApiManager.getInstance().setDefaultAddress(null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_is_normal", false);
            startCommonFragmentActivity(CreateExpressFragment.class, bundle, false);
        }
    }

}
