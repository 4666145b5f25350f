/*
 * Renders the user's account page: avatar, nickname, coupon and points counts, the store entry
 * label and a courier section. It routes each tap to another screen. It acts as the view half of a
 * presenter contract. initView attaches a MinePresenter, onResume asks it for profile and packet
 * data, and its replies come back through the MineView callbacks, which refill the views. Courier
 * state is read from a VerifyPO cached in app preferences, and the receiving entry checks
 * verification status, protocol acceptance and auto-allot state before it opens the courier plaza.
 * EventBus handler methods update the message badge and show a payment success dialog.
 */
package cn.evberen.android.module.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.Service.LocationService;
import cn.evberen.android.activity.ChatListActivity;
import cn.evberen.android.activity.CreateStoreActivity;
import cn.evberen.android.activity.NewOrderListActivity;
import cn.evberen.android.activity.SearchLiveActivity;
import cn.evberen.android.activity.StoreActivity;
import cn.evberen.android.activity.ZujiActivity;
import cn.evberen.android.base.BaseFmt;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.MessageEven;
import cn.evberen.android.bean.PacketInfo;
import cn.evberen.android.bean.PaySuccessEvent;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.StoreBean;
import cn.evberen.android.bean.StoreDialogInfo;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.address.UserAddressAct;
import cn.evberen.android.module.delivery.DeliveryAreaAct;
import cn.evberen.android.module.delivery.DeliveryPurseAct;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.personalInfo.CourierDepositAct;
import cn.evberen.android.module.personalInfo.PersonalInfoAct;
import cn.evberen.android.module.personalInfo.UserVerifyAct;
import cn.evberen.android.module.sellerPackageMail.PackageMailAct;
import cn.evberen.android.util.AgreementDialog;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.util.SuccessDialog;
import cn.evberen.android.view.GlideCircleTransform;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.express.CreateExpressFragment;
import com.drarilin.android.fragment.plaza.CourierPlazaFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.manager.ServerConfig;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.VerifyType;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.mine.SettingActivity;
import net.selrozo.b2b2c.android.utils.SpUtils;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The presenter pushes its results back through the MineView methods. The annotated view fields
 * below are injected by ButterKnife in onCreateView and released in onDestroyView.
 */
public class MineFmt extends BaseFmt implements MineContract.MineView {
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.txt_user_profile)
    TextView txtUserProfile;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.tv_coupon_number)
    TextView tvCouponNumber;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_myStore)
    TextView tvMyStore;
    @BindView(R.id.mine_store)
    TextView mineStore;
    @BindView(R.id.txt_deliv_type)
    TextView txtDelivType;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.normal_deliv)
    RelativeLayout normalDeliv;
    @BindView(R.id.mineView)
    LinearLayout mineView;
    /**
     * This is an ImageView, not a checkbox. Its drawable (check_yy or check_yyno) shows the cached
     * auto-allot state, and it is made visible only for formal couriers.
     */
    @BindView(R.id.img_autoAllot)
    ImageView cbAutoAllot;
    @BindView(R.id.rl_account_book)
    RelativeLayout rlAccountBook;
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    /**
     * Courier icon for the delivery type label. It is rebuilt on each InitDelieveView call.
     */
    private Drawable drawableLeft;
    /**
     * Stays null until the first iniData call and is cleared in onDestroyView, so a recreated view
     * binds a fresh badge to the new imgMessage.
     */
    private Badge badge;
    private View contentView;
    /**
     * Agreement popup and its content view, replaced on every showXieyi call.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the most recently built MaterialDialog. The verification, pending, service and deposit
     * dialogs all overwrite it.
     */
    private MaterialDialog dialog;
    private MineContract.Presenter presenter = null;
    /**
     * Set true by approved() when auto-allot is off and cleared on a manual toggle tap.
     * setAlloteStateSuccess reads it to decide whether to open the courier plaza after the state
     * change.
     */
    private boolean goToReceiving;
    /**
     * Copied from setUserVisibleHint. onResume uses it so the safe password warning appears only
     * while the page is visible.
     */
    private boolean isVisibleToUser;
    /**
     * The start/stop work confirmation. Its own button listeners dismiss it through this field, so
     * it must be assigned before the dialog is shown.
     */
    private ReminderDialog workDialog;
    private SuccessDialog mSuccessDialog = null;
    private AgreementDialog mAgreementDialog = null;
    /**
     * Both flags stay false until the personal info reply arrives. Taps made earlier go to the
     * application web pages.
     */
    private boolean onePayFlag;
    private boolean spreadFlag;

    @Override
    protected int getLayout() {
        return R.layout.new_mine_layout;
    }

    @Override
    protected void initView() {
        // Created and attached here, detached in onDestroyView. Presenter replies arrive through
        // the MineView callbacks below.
        presenter = new MinePresenter();
        presenter.attach(this, getActivity());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users trigger network requests. Logged-out pages are drawn by iniData
        // alone.
        if (ApiManager.getInstance().isLogin()) {
            if (presenter != null) {
                presenter.getPersonalInfo();
                presenter.getUserPacket();
            }
        // The "hasSafePsw" preference is written true before the warning is shown. The dialog
        // therefore appears only while that flag is unset, the page is visible, and the cached
        // common data reports no safe password.
        boolean showSafeDialog = SpUtils.getSpBoolean(MyShopApplication.getInstance(), "hasSafePsw");
        if (isVisibleToUser && !showSafeDialog && !ApiManager.getInstance().getAppPreferences().getCommonData().safePasswordFlag) {
            SpUtils.writeSp(mContext, "hasSafePsw", true);
            showSafeWarnDialog();
        }
        }
            // Runs for both login states so the header is drawn at once from cached data.
            // getPersonalInfo runs it again when the profile reply arrives.
            iniData();
    }

    /**
     * Fills the header from the locally cached UserProfilePO when logged in, and from fixed
     * placeholders otherwise. It then refreshes the store labels, the courier section and the
     * message badge.
     */
    private void iniData() {
        if (ApiManager.getInstance().isLogin()) {
            UserProfilePO localUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
            // Falls back to the default member icon when there is no cached profile or its avatar
            // URL is empty.
            if (localUserProfilePO != null && !TextUtils.isEmpty(localUserProfilePO.getAvatar()))
                Glide.with(getActivity()).load(localUserProfilePO.getAvatar()).
                        transform(new BitmapTransformation[]{new GlideCircleTransform(getActivity())}).into(imgAvatar);
            else
                imgAvatar.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.nc_icon_member));
            //昵称是手机号则用* 显示
            if (localUserProfilePO != null) {
                // Only 11-character nicknames are masked. For example, "12345678901" keeps its
                // first 3 and last 4 digits and becomes "123****8901". An 11-character nickname
                // that is not all digits matches nothing and is shown unchanged.
                txtUserName.setText(localUserProfilePO.getNickname().length()==11? localUserProfilePO.getNickname().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"):localUserProfilePO.getNickname());
            }
        } else {
            // Logged-out state: the profile line is hidden, the name shows the login prompt, and
            // both count strings are formatted with "0".
            txtUserProfile.setVisibility(View.GONE);
            txtUserName.setText("登录/注册");
            imgAvatar.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.nc_icon_member));
            String couponCont = getResources().getString(R.string.coupon_count);
            String couponContStr = String.format(couponCont, "0");
            tvCouponNumber.setText(couponContStr);
            String integralCont = getResources().getString(R.string.integral_count);
            String integralContStr = String.format(integralCont, "0");
            tvIntegralNumber.setText(integralContStr);
        }
        // These run in both login states, since each one checks login or the store key itself.
        isStore();
        InitDelieveView();
        // The badge view is bound once per view and updated on every call to iniData, which runs
        // on each resume and each profile reply. The count comes from the cached "messageCount"
        // preference.
        if (badge == null) {
            badge = new QBadgeView(getActivity()).bindTarget(imgMessage);
            badge.setBadgeNumberSize(10, true);
        }
        badge.setBadgeNumber(SpUtils.getSpInteger(getActivity(), "messageCount"));
        // An empty store key always shows the apply label. A non-empty key switches to the
        // own-store label only when logged in; otherwise the previous text stays.
        if (TextUtils.isEmpty(AppConfig.getStoreKey())) {
            tvMyStore.setText("申请店铺");
        } else if (ApiManager.getInstance().isLogin()) {
            tvMyStore.setText("我的店铺");
        }
    }

    /**
     * Shows the courier row only when logged in and the cached VerifyPO marks the user as
     * delivery. A person type gets the wallet entry and a plain label. A formal type gets the zone
     * entry, the icon label and the auto-allot toggle. Any other type leaves the row visible with
     * its earlier texts.
     */
    private void InitDelieveView() {
        VerifyPO verifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();
        if (ApiManager.getInstance().isLogin() && verifyPO != null && verifyPO.isDelivery()) {
            normalDeliv.setVisibility(View.VISIBLE);
            cbAutoAllot.setVisibility(View.GONE);
            drawableLeft = getResources().getDrawable(R.mipmap.staff_delivery_icon);
            // setCompoundDrawables uses the drawable's bounds as given. Without setBounds the icon
            // would have empty bounds and draw nothing.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            if (verifyPO.getAutonymType().equals(VerifyType.person)) {
                txtArea.setText("钱包");
                txtDelivType.setText("配送员");
                txtDelivType.setCompoundDrawables(null, null, null, null);

            } else if (verifyPO.getAutonymType().equals(VerifyType.formal)) {
                txtArea.setText("专区");
                txtDelivType.setText("正式配送员");
                txtDelivType.setCompoundDrawables(drawableLeft, null, null, null);
                cbAutoAllot.setVisibility(View.VISIBLE);
                VerifyPO po = ApiManager.getInstance().getAppPreferences().getVerifyPO();
                // An autoAllot value of 1 means auto allocation is on. Any other value shows the
                // unchecked image.
                if (po.getAutoAllot() == 1) {
                    cbAutoAllot.setImageResource(R.drawable.check_yy);
                } else {
                    cbAutoAllot.setImageResource(R.drawable.check_yyno);
                }
            }
        } else {
            normalDeliv.setVisibility(View.GONE);
            cbAutoAllot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the views are unbound, then clears the badge so the next
        // iniData binds a new one.
        if (presenter != null) {
            presenter.deatch();
        }
        super.onDestroyView();
        unbinder.unbind();
        badge = null;
    }

    /**
     * A single handler serves every listed id. A logged-out tap always goes to login and returns,
     * so every branch below runs only for logged-in users. Rapid repeat taps are dropped by
     * ClickUtils.isFastDoubleClick.
     */
    @OnClick({R.id.img_setting, R.id.normal_deliv, R.id.img_avatar, R.id.img_autoAllot,
            R.id.txt_send, R.id.txt_order, R.id.txt_receiving, R.id.rl_coupon, R.id.rl_integral,
            R.id.rl_deduction, R.id.rl_manage_address, R.id.rl_myStore,
            R.id.rl_account_book, R.id.rl_promotion, R.id.rl_collection, R.id.rl_footprint,
            R.id.rl_security_center, R.id.rl_call_center, R.id.txt_area, R.id.txt_user_name, R.id.txt_user_profile,
            R.id.img_message_bar, R.id.img_setting_bar})
    public void onViewClicked(View view) {
        if (!ApiManager.getInstance().isLogin()) {
            LoginActivity.comeHere(getActivity());
            return;
        }
        if (!ClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.img_setting:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.normal_deliv:
                case R.id.txt_area:
                    // The normal_deliv row is made visible only when a delivery VerifyPO is
                    // cached. A person type opens the purse with "part_time"; a formal type opens
                    // the area screen.
                    VerifyPO verifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();
                    if (verifyPO.getAutonymType().equals(VerifyType.person)
                        ) {
                        DeliveryPurseAct.comeHere(mContext, "part_time");
                    } else if (verifyPO.getAutonymType().equals(VerifyType.formal)) {
                        DeliveryAreaAct.comeHere(getActivity());
                    }
                    break;
                case R.id.img_avatar:
                case R.id.txt_user_name:
                case R.id.txt_user_profile:
                    startActivity(new Intent(getActivity(), PersonalInfoAct.class));
                    break;
                case R.id.img_autoAllot:
                    // Cleared so that a manual toggle does not open the courier plaza when
                    // setAlloteStateSuccess runs.
                    goToReceiving = false;
                    VerifyPO po = ApiManager.getInstance().getAppPreferences().getVerifyPO();
                    // The cached state picks the confirmation. A value of 1 offers to stop work;
                    // anything else offers to start.
                    if (po.getAutoAllot() == 1) {
                        stopWork();
                    } else {
                        doWork();
                    }
                    break;
                case R.id.txt_send:
                    checkDefaultAddress();
                    break;
                case R.id.txt_order:
                    startActivity(new Intent(getActivity(), NewOrderListActivity.class));
                    break;
                case R.id.txt_receiving:
                    isDevi();
                    break;
                case R.id.rl_coupon:
                    ARouter.getInstance().build("/coupon/couponList").withInt("showType", 1).navigation();
                    break;
                case R.id.rl_integral:
                    ARouter.getInstance().build("/integral/HomePageAct").navigation();
                    break;
                case R.id.rl_deduction:
                    startActivity(new Intent(getActivity(), BalanceAct.class));
                    break;
                case R.id.rl_manage_address:
                    UserAddressAct.comeHere(getActivity());
                    break;
                case R.id.rl_myStore:
                    // Uses the same store key test as iniData. With no key, the agreement popup is
                    // shown centred over mineView; with a key, the store screen opens.
                    if (TextUtils.isEmpty(AppConfig.getStoreKey())) {
                        showXieyi(mineView);
                    } else if (ApiManager.getInstance().isLogin()) {
                        getMallkey();
                    }
                    break;
                case R.id.rl_account_book:
                    // Until the profile reply sets onePayFlag, this opens the application page.
                    // That page's URL ends with the current profile id as a query parameter.
                    if (onePayFlag) {
                        ARouter.getInstance().build("/accountBook/maniAct").navigation();
                    } else {
                        ARouter.getInstance().build("/accountBook/applyAccountBookAct")
                                .withString("url", "http://logistics.shop.example/onePay/spreadshop/applicationQrCode?profileId=" + ApiManager.getInstance().getLocalUserProfilePO().getId()).navigation();
                    }
                    break;
                case R.id.rl_promotion:
                    if (spreadFlag) {
                        ARouter.getInstance().build("/accountBook/promotionRewardAct").navigation();
                    } else {
                        ARouter.getInstance().build("/accountBook/applyAccountBookAct")
                                .withString("url", "http://logistics.shop.example/onePay/spreader/home?profileId=" + ApiManager.getInstance().getLocalUserProfilePO().getId()).navigation();
                    }
                    break;
                case R.id.rl_collection:
                    Intent intent = new Intent(getActivity(), SearchLiveActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_footprint:
                    startActivity(new Intent(getActivity(), ZujiActivity.class));
                    break;
                case R.id.rl_security_center:
                    ARouter.getInstance().build("/securityCenter/SecurityCenterAct").navigation();
                    break;
                case R.id.rl_call_center:
                    // Starts a call to the fixed service number through AppUtil.
                    AppUtil.call(mContext, "400-000-0000");
                    break;
                case R.id.img_message_bar:
                    Intent is = new Intent(getActivity(), ChatListActivity.class);
                    startActivity(is);
                    break;
                case R.id.img_setting_bar:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
            }
        }
    }

    /**
     * Opens the express creation fragment inside the generic fragment host with key_is_normal set
     * to false. No address is checked here.
     */
    private void checkDefaultAddress() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_normal", false);
        startCommonFragmentActivity(CreateExpressFragment.class, bundle, false);
    }

    /**
     * Sets the mineStore label from the store key alone, without the login check that iniData
     * applies to tvMyStore.
     */
    public void isStore() {
        if (TextUtils.isEmpty(AppConfig.getStoreKey())) {
            mineStore.setText("申请店铺");
        } else mineStore.setText("我的店铺");
    }

    /**
     * 店铺申请协议
     */
    private void showXieyi(View v) {
        // Builds a full-screen, focusable popup showing the store agreement page. The back button
        // dismisses it. The agree button starts store creation and dismisses the popup 300 ms
        // later.
        contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_xieyi, null);
        popupWindow = new PopupWindow(contentView,
                JUtils.getScreenWidth(), JUtils.getScreenHeight(), true);
        popupWindow.setTouchable(true);
        final TextView mTitleName = (TextView) contentView.findViewById(R.id.mTitleName);
        WebView mWebView = (WebView) contentView.findViewById(R.id.mWebView);
        // The page address passes through ServerConfig.rewrite before it is loaded.
        mWebView.loadUrl(ServerConfig.rewrite("http://www.shop.example/new/mobile/index.php?act=store_help"));
        // Returning false lets this WebView load followed links itself instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        mTitleName.setText("开店协议");
        contentView.findViewById(R.id.mTitleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dismiss();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        contentView.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateStoreActivity.startCreate(getActivity());
                // The Handler is created on the main thread inside the click, so the delayed
                // dismiss also runs on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 300);
            }
        });
        // 设置背景图片
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.yuanjiao_green));
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing when the store key is empty. Otherwise it opens StoreActivity with store_order
     * 0 and flag 3, refreshes the store label, and posts StoreBean(3) on the default EventBus.
     */
    private void getMallkey() {
        if (!TextUtils.isEmpty(AppConfig.getStoreKey())) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), StoreActivity.class);
            intent.putExtra("store_order", 0);
            intent.putExtra("flag", 3);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            isStore();
            startActivity(intent);
            EventBus.getDefault().post(new StoreBean(3));
        }
    }

    /**
     * Starts BaseClActivity with the fragment class, its argument bundle (null is passed by
     * approved) and the nav flag under three fixed extra keys.
     */
    public void startCommonFragmentActivity(Class clazz,
                                            Bundle bundle, boolean isNavFragment) {
        Intent intent = new Intent(getActivity(), BaseClActivity.class);
        intent.putExtra("key_fragment_bundle", bundle);
        intent.putExtra("key_fragment_class", clazz);
        intent.putExtra("key_fragment_nav", isNavFragment);
        startActivity(intent);
    }

    /**
     * With a cached VerifyPO the status is checked at once. Otherwise the presenter refreshes it,
     * and the reply reaches getisdelieve, which caches it and runs the same check.
     */
    public void isDevi() {
        VerifyPO verifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();
        if (verifyPO != null) {
            isDelieve(verifyPO);
        } else {
            presenter.refreshIdCard();
        }
    }

    /**
     * A null VerifyPO prompts the user to verify. Otherwise the status string selects the branch,
     * and a status other than pending, approved or rejected does nothing. For an approved user,
     * protocolState 0 shows the agreement dialog, whose submit calls updateProtocolState; the
     * reply in getProtocolState then continues to approved(). Protocol states other than 0 and 1
     * do nothing.
     */
    private void isDelieve(VerifyPO verifyPO) {
        if (verifyPO == null) {
            dialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.title_id_card_check_rejected)
                    .content("")
                    .positiveText(R.string.card_check)
                    .negativeText(R.string.action_delay).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            startActivity(new Intent(getActivity(), UserVerifyAct.class));
                        }
                    }).build();
            if (dialog != null) {
                dialog.show();
            }
        } else {
            switch (verifyPO.getValidateStatus()) {
                case "pending":
                    checkPending();
                    break;
                case "approved":
                    if (verifyPO.getProtocolState() == 0) {
                        mAgreementDialog = new AgreementDialog(getActivity());
                        mAgreementDialog.submit(new AgreementDialog.OnClick() {
                            @Override
                            public void onClick() {
                                presenter.updateProtocolState();
                            }
                        });
                        mAgreementDialog.show();
                    } else if (verifyPO.getProtocolState() == 1) {
                        approved(verifyPO);
                    }
                    break;
                case "rejected":
                    checkFailure(verifyPO.getMemo());
                    break;
            }
        }
    }

    /**
     * A delivery user with auto-allot on goes straight to the plaza, and location tracking starts.
     * With auto-allot off, goToReceiving is set and the start-work dialog is shown, so a
     * successful "open" reply leads to the plaza. Non-delivery person or formal users get the
     * deposit prompt; everyone else gets the contact service dialog.
     */
    private void approved(VerifyPO verifyPO) {
        if (verifyPO.isDelivery()) {
            VerifyPO po = ApiManager.getInstance().getAppPreferences().getVerifyPO();
            if (po.getAutoAllot() == 1) {
                startCommonFragmentActivity(CourierPlazaFragment.class, null, false);
                LocationService.startLocation(getActivity());
            } else {
                goToReceiving = true;
                doWork();
            }
        } else if (verifyPO.getAutonymType().equals(VerifyType.person) || verifyPO.getAutonymType().equals(VerifyType.formal)) {
            noPayDialog();
        } else {
            connectService();
        }
    }

    /**
     * A null rejection memo is shown as empty content. The positive button reopens identity
     * verification.
     */
    private void checkFailure(String errorCause) {
        dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.title_id_card_check_rejected)
                .content(errorCause == null ? "" : errorCause)
                .positiveText(R.string.id_card_check_now)
                .negativeText(R.string.action_delay).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        startActivity(new Intent(getActivity(), UserVerifyAct.class));
                    }
                }).build();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Only informs the user that verification is still pending. It has no action besides closing.
     */
    private void checkPending() {
        dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.common_dialog_title)
                .content(R.string.id_card_check_pending_tip)
                .positiveText(R.string.common_ok)
                .build();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
     */
    private void connectService() {
        dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.common_dialog_title)
                .content(R.string.tip_can_not_become_delivery)
                .positiveText(R.string.action_call)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Uri uri = Uri.parse("tel:4000000000");
                        Intent intent = new Intent();
                        intent.setData(uri);
                        intent.setAction("android.intent.action.DIAL");
                        startActivity(intent);
                    }
                })
                .negativeText(R.string.common_cancel)
                .build();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The positive button opens the courier deposit screen. The negative button only closes the
     * dialog.
     */
    private void noPayDialog() {
        dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.common_dialog_title)
                .content(R.string.tip_become_delivery)
                .positiveText(R.string.commit_deposit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(getActivity(), CourierDepositAct.class));
                    }
                })
                .negativeText(R.string.action_delay)
                .build();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The count is turned into a string and parsed back, so a value that is not a plain integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    public void onEventMainThread(MessageEven messageEven) {
        badge.setBadgeNumber(Integer.parseInt("" + messageEven.getMessagecount()));
    }

    public void onEventMainThread(Message event) {
        if ("logout".equals(event.getType())) {
        } else if ("login".equals(event.getType())) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; ButterKnife then binds the annotated fields to it.
        // The Unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    Unbinder unbinder;

    @Override
    public void getisdelieve(AppPO<VerifyPO> po) {
        // Caches the refreshed VerifyPO before the check, so later receiving taps skip the network
        // round trip.
        ApiManager.getInstance().getAppPreferences().setVerifyPO(po.getData());
        isDelieve(po.getData());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded for onResume, which uses it to gate the safe password warning.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && !TextUtils.isEmpty(AppConfig.getStoreId()) && ApiManager.getInstance().isLogin()) {
        }
    }

    /**
     * The message comes from the server reply. Only the right button has an action: it opens the
     * free-shipping setup screen; the left button has a null listener.
     */
    private void showDialog(StoreDialogInfo messageInfo) {
        ReminderDialog.Builder.newBuilder().setTitle("商家包邮说明")
                .setMessage(messageInfo.packageStr)
                .setTxtLeft("稍候设置", null)
                .setTxtRight("去设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        Intent intent = new Intent(getActivity(), PackageMailAct.class);
                        startActivity(intent);
                    }
                }).createDialog(getActivity()).show();
    }

    @Override
    public void postageSettingSuccess(AppPO<StoreDialogInfo> po) {
        showDialog(po.getData());
    }

    @Override
    public void getPersonalInfo(AppPO<PersonalProfileBean> po) {
        // Redraws the header first, then stores both flags that the account book and promotion
        // taps read. The wallet label follows onePayFlag.
        iniData();
        onePayFlag = po.getData().onePayFlag;
        spreadFlag = po.getData().spreadFlag;
        if (onePayFlag) {
            tvWallet.setText("龟米收账本");
        } else {
            tvWallet.setText("申请收款码");
        }
    }

    /**
     * Reply to updateProtocolState. The body is Void, so approved() re-reads the cached VerifyPO
     * instead of using the reply.
     */
    @Override
    public void getProtocolState(AppPO<Void> po) {
        if (mAgreementDialog != null && mAgreementDialog.isShowing()) {
            mAgreementDialog.dismiss();
        }
        approved(ApiManager.getInstance().getAppPreferences().getVerifyPO());
    }

    @Override
    public void failure(AppPO po) {
        // An error is shown only when the reply carries a non-empty description; otherwise the
        // failure passes silently.
        if (po != null && po.getError() != null && !TextUtils.isEmpty(po.getError().getDescript())) {
            showErrorDialog(po.getError().getDescript());
        }
    }

    @Override
    public void setAlloteStateFailure(AppPO po) {
        // The toggle always falls back to the unchecked image, whatever the cached state is.
        cbAutoAllot.setImageResource(R.drawable.check_yyno);
    }

    @Override
    public void setAlloteStateSuccess(AppPO poResult) {
        // The image follows the autoAllot value now held in the cached VerifyPO, not a field of
        // poResult.
        VerifyPO po = ApiManager.getInstance().getAppPreferences().getVerifyPO();
        if (po.getAutoAllot() == 1) {
            cbAutoAllot.setImageResource(R.drawable.check_yy);
        } else {
            cbAutoAllot.setImageResource(R.drawable.check_yyno);
        }
        // True only when the toggle was started from the receiving flow in approved(). It then
        // opens the plaza and starts location tracking.
        if (goToReceiving) {
            startCommonFragmentActivity(CourierPlazaFragment.class, null, false);
            LocationService.startLocation(getActivity());
        }
    }

    /**
     * Formats the two counts into the string resources. For example, packetNum 3 fills
     * coupon_count with "3".
     */
    @Override
    public void getPacketInfo(AppPO<PacketInfo> po) {
        String couponCont = getResources().getString(R.string.coupon_count);
        String couponContStr = String.format(couponCont, "" + po.getData().packetNum);
        tvCouponNumber.setText(couponContStr);
        String integralCont = getResources().getString(R.string.integral_count);
        String integralContStr = String.format(integralCont, "" + po.getData().pointNum);
        tvIntegralNumber.setText(integralContStr);
    }

    @Override
    public void showLoading() {
        // Passes a single space as the loading message.
        showLoading(" ");
    }

    /**
     * Confirming calls setAutoAllotState("close"); cancel only dismisses. Either way the dialog
     * closes before the request.
     */
    private void stopWork() {
        workDialog = ReminderDialog.Builder.newBuilder()
                .setMessage("停止工作后无法接单")
                .setTitle("停止工作")
                .setRightTextColor()
                .setTxtLeft("取消", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        workDialog.dismiss();
                    }
                }).setTxtRight("停止工作", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        workDialog.dismiss();
                        presenter.setAutoAllotState("close");
                    }
                }).createDialog(mContext);
        workDialog.show();
    }

    /**
     * Confirming calls setAutoAllotState("open"). The reply lands in setAlloteStateSuccess or
     * setAlloteStateFailure.
     */
    private void doWork() {
        workDialog = ReminderDialog.Builder.newBuilder()
                .setMessage("请确认已做好接单准备，开始工作后可以接单，系统也会派发订单")
                .setTitle("开始工作")
                .setRightTextColor()
                .setTxtLeft("取消", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        workDialog.dismiss();
                    }
                }).setTxtRight("开始工作", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        workDialog.dismiss();
                        presenter.setAutoAllotState("open");
                    }
                }).createDialog(mContext);
        workDialog.show();
    }

    /**
     * Shows a success dialog and closes it after 1000 ms. The delay is posted through cbAutoAllot
     * so it runs on the UI thread, and the isShowing check skips dismissal if the dialog has
     * already closed.
     */
    public void onEventMainThread(PaySuccessEvent payEvent) {
        mSuccessDialog = new SuccessDialog(mContext);
        mSuccessDialog.show();
        cbAutoAllot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSuccessDialog != null && mSuccessDialog.isShowing()) {
                    mSuccessDialog.dismiss();
                    mSuccessDialog = null;
                }
            }
        }, 1000);
    }

    /**
     * The right button opens the safe password setup with showType 1. The left button has a null
     * listener and only closes the dialog.
     */
    private void showSafeWarnDialog() {
       ReminderDialog safeWarnDialog = ReminderDialog.Builder.newBuilder()
                .setMessage("为了确保账户资金安全，请设置安全密码。若不设置，龟米兑换、提现将受限")
                .setTitle("温馨提示")
                .setTxtLeft("暂不设置", null)
                .setTxtRight("去设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        ARouter.getInstance().build("/securityCenter/SetSafePswAct").withInt("showType", 1).navigation();
                    }
                }).createDialog(mContext);
        safeWarnDialog.show();
    }
}
