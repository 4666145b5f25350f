/*
 * Hosts the app's four-tab main screen: a ViewPager of four fragments kept in step with a
 * RadioGroup of tab buttons, with each listener driving the other so that taps and swipes agree.
 * On creation it binds views, registers with EventBus, starts or stops location tracking from the
 * stored verification record, fetches the area config for the stored area code, and starts a music
 * service. EventBus events switch pages or refetch the config, and the back key needs two presses
 * to leave. onNewIntent reads a push payload's JSON extras and routes to screens, mostly through
 * startCommonFragmentActivity. That method launches BaseClActivity with a fragment class and
 * bundle as extras. Dialogs are kept in the dia field so that onDestroy can dismiss them.
 */
package cn.evberen.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.evberen.android.Service.LocationService;
import cn.evberen.android.Service.PlayerMusicService;
import cn.evberen.android.activity.BaseAppcomatActivity;
import cn.evberen.android.activity.ExpressRewardActivity;
import cn.evberen.android.activity.NewOrderListActivity;
import cn.evberen.android.activity.StoreActivity;
import cn.evberen.android.bean.AreaConfig;
import cn.evberen.android.bean.CityChangeEven;
import cn.evberen.android.bean.GoCartEvent;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.StartPlayEven;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.fragment.CartFragment2;
import cn.evberen.android.fragment.ChatListFragment;
import cn.evberen.android.module.home.NewHomeFmt;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.mine.MineFmt;
import cn.evberen.android.view.MyViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.authorization.UserVerifyFragment;
import com.drarilin.android.fragment.deposit.CourierDepositFragment;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.drarilin.android.fragment.express.ReceiverExpressFragment;
import com.drarilin.android.fragment.express.SenderExpressFragment;
import com.drarilin.android.fragment.plaza.CourierPlazaFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.VerifyType;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.selrozo.b2b2c.android.WelcomeActivity;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Implements both listener interfaces itself, so setupListener can register this one object for
 * tab checks and for page selections.
 */
public class MainFragmentActivity extends BaseAppcomatActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.mMenuTabHome)
    RadioButton mMenuTabHome;
    @BindView(R.id.mMenuTabLive)
    RadioButton mMenuTabLive;
    @BindView(R.id.mMenuTabCart)
    RadioButton mManuTabCart;
    @BindView(R.id.mMenuTabMine)
    RadioButton mMenuTabMine;
    @BindView(R.id.mMenuTab)
    RadioGroup mMenuTab;
    @BindView(R.id.mMenuViewPager)
    MyViewPager mMenuViewPager;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    /**
     * Built once in initView; its constructor is what fills the fragments list below.
     */
    private MyFragmentPagerAdapter adapter;
    /**
     * Holds the activity's support fragment manager, despite the name; it is the manager the pager
     * adapter uses.
     */
    private FragmentManager mChildFragmentManager;
    /**
     * Index in this list is the page index used by onCheckedChanged, onPageSelected and the
     * onEvent handlers: 0 home, 1 cart, 2 chat list, 3 mine.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Bound from the layout but not read anywhere in this class.
     */
    @BindView(R.id.linesss)
    View lines;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the @BindView fields would stay
        // null and initView would fail on playBtn.
        setContentView(R.layout.activity_main_fragment);
        // Removes the window's own background so only the layout's background is drawn.
        getWindow().setBackgroundDrawable(null);
        hideNavigationBar();
        ButterKnife.bind(this);
        AutoLayoutConifg.getInstance().init(this);
        // Registration must come before any event that should reach the onEvent methods; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        initBar(3);
        initView();
        setupListener();
        // initDebuTips has an empty body, so this call has no effect.
        initDebuTips();

        //如果是第一次退出登录，就需要请求一次退出登录的接口
        boolean isFirstLogout = SpUtils.getSpBoolean(this, "isFirstLogout");
        if (!isFirstLogout) logoutRequest();

        // Location tracking runs only for a logged-in user whose stored verification record
        // exists, is approved and marks them for delivery; every other case stops it.
        if (ApiManager.getInstance().isLogin()) {//登录了判断有没有配送资格

            VerifyPO verifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();
            if (verifyPO == null || !ValidateStatus.approved.equals(verifyPO.getValidateStatus())
                    || !verifyPO.isDelivery()) {
                LocationService.stopLocation(this);
            } else {
                LocationService.startLocation(this);
            }
        } else {
            LocationService.stopLocation(this);
        }
        // The area code comes from stored preferences; the result lands in AppConfig.PageFeeData
        // when the request ends.
        getAreaConfig(getSp("ADCODE"));
        // Any exception from starting the service is caught and printed, so onCreate still
        // finishes.
        try {
            PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService.VOICE_FILE_EMPTY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initDebuTips() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the unread counter is reset and the
        // launcher badge is set to that zero count.
        AppConfig.noticeNumber = 0;
        ShortcutBadger.applyCount(this, AppConfig.noticeNumber);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Reads ADCODE at the moment the event arrives, so the request uses whatever code is stored
     * then.
     */
    public void onEvent(CityChangeEven lableEvent) {
        getAreaConfig(getSp("ADCODE"));
    }

    /**
     * Type strings "0" and "5" select pages 0 and 1; any type not compared here leaves the page
     * unchanged.
     */
    public void onEvent(Message even) {
        if ("0".equals(even.getType())) {
            mMenuViewPager.setCurrentItem(0);
        } else if ("11".equals(even.getType())) {
            mMenuViewPager.setCurrentItem(4);
        } else if ("5".equals(even.getType())) {
            mMenuViewPager.setCurrentItem(1);
        }
    }

    /**
     * Page 1 holds the cart fragment, so this event switches straight to the cart tab.
     */
    public void onEvent(GoCartEvent event) {
        mMenuViewPager.setCurrentItem(1);
    }

    /**
     * Back is always consumed (ret true) for both down and up, so the superclass never sees it.
     * Only a first down event, with repeat count 0, counts as a press. Holding the key therefore
     * cannot trigger the second press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //连按两次退出
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                exitApp();
            }
            ret = true;
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }
    /**
     * The network call runs in doInBackground; onRequestEnd stores the returned data in the static
     * AppConfig.PageFeeData for other screens to read. The ADCODE parameter is captured by the
     * anonymous task.
     */
    public void getAreaConfig(String ADCODE) {
        RequestTask<AreaConfig> mRequestAreaConfig = new RequestTask<AreaConfig>(this) {
            @Override
            public void onRequestEnd(final AppPO<AreaConfig> po) {
                AppConfig.PageFeeData = po.getData();
            }

            @Override
            public AppPO<AreaConfig> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getAreaConfig(createEmptyRequestBuilder(), ADCODE);
            }
        };
        mRequestAreaConfig.execute();
    }

    /**
     * Starting at 0 means the first press always sees a gap far above 2000 ms and only shows the
     * toast.
     */
    private long exitTime = 0;

    /**
     * Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms gives a
     * 1500 ms gap, which is not over 2000, so the task moves to the background rather than
     * finishing. Had it come at 12500 ms, the gap of 2500 would show the toast again and restart
     * the window.
     */
    private void exitApp() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ShowToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }


    private void initView() {
        // The play button starts hidden; clicking it only posts StartPlayEven to EventBus
        // subscribers.
        playBtn.setVisibility(View.GONE);
        mChildFragmentManager = getSupportFragmentManager();
        adapter = new MyFragmentPagerAdapter(mChildFragmentManager);
        // A limit of 4 keeps every one of the four pages alive, so switching tabs does not destroy
        // and recreate their fragments.
        mMenuViewPager.setOffscreenPageLimit(4);
        mMenuViewPager.setAdapter(adapter);
        mMenuViewPager.requestDisallowInterceptTouchEvent(false);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StartPlayEven());
            }
        });

    }


    @Override
    public void onAttachedToWindow() {
        // An IllegalStateException from the superclass is swallowed, so attaching to the window
        // cannot crash the activity here.
        try {
            super.onAttachedToWindow();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fragments are created once in the constructor and added to the outer list. Building a second
     * adapter would append four more entries to that list. getCount is fixed at 4 to match those
     * four adds.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            // On an empty list, adding at indexes 0 to 3 in order is the same as appending; the
            // home page comes from NewHomeFmt.getInstance, the others are new instances.
            fragments.add(0, NewHomeFmt.getInstance());
            fragments.add(1, new CartFragment2());
            fragments.add(2, new ChatListFragment());
            fragments.add(3, new MineFmt());
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when its manager holds no fragment for
            // that position yet, and then adds the returned instance.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 4;
        }
    }


    private void setupListener() {
        // Both directions are wired here: checking a tab moves the pager, and settling on a page
        // checks the tab.
        mMenuTab.setOnCheckedChangeListener(this);
        mMenuViewPager.setOnPageChangeListener(this);
    }

    /**
     * Maps each tab id to a page: home 0, cart 1, the live-named tab 2, mine 3. An id not listed
     * keeps the default 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int itemIndex = 0;
        switch (checkedId) {
            case R.id.mMenuTabHome:
                itemIndex = 0;
                // The slide-out animation is played only if the button is currently showing;
                // either way it ends hidden.
                if (playBtn.getVisibility() == View.VISIBLE)
                    playBtn.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_out_to_bottom));
                playBtn.setVisibility(View.GONE);
                break;
            case R.id.mMenuTabCart:
                itemIndex = 1;
                if (playBtn.getVisibility() == View.VISIBLE)
                    playBtn.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_out_to_bottom));
                playBtn.setVisibility(View.GONE);
                break;
            case R.id.mMenuTabLive:
                itemIndex = 2;
                playBtn.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_in_from_bottom));
                playBtn.setVisibility(View.GONE);
                break;
            case R.id.mMenuTabMine:
                itemIndex = 3;
                if (playBtn.getVisibility() == View.VISIBLE)
                    playBtn.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_out_to_bottom));
                playBtn.setVisibility(View.GONE);
                // Choosing the mine tab also posts a Message built with "login" to EventBus
                // subscribers.
                EventBus.getDefault().post(new Message("login"));
                break;
        }
        // Selecting a page fires onPageSelected, which checks the matching tab. That tab is
        // already checked, and RadioGroup.check ignores an id that is already checked, so the two
        // listeners do not loop.
        mMenuViewPager.setCurrentItem(itemIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reverse of onCheckedChanged. ViewPager calls this only when the current item really changes,
     * so a setCurrentItem to the page already shown does not come back here.
     */
    @Override
    public void onPageSelected(int position) {
        int checkId = R.id.mMenuTabHome;
        switch (position) {
            case 0:
                checkId = R.id.mMenuTabHome;
                break;
            case 1:
                checkId = R.id.mMenuTabCart;
                break;
            case 2:
                checkId = R.id.mMenuTabLive;
                break;
            case 3:
                checkId = R.id.mMenuTabMine;
                break;
        }
        mMenuTab.check(checkId);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Writes "0" under "bluestate" and unregisters from EventBus, pairing the register in
     * onCreate. It also dismisses the last dialog stored in dia and cancels then stops the request
     * queue, so pending requests end with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpUtils.writeSp(getActivity(), "bluestate", "0");
        EventBus.getDefault().unregister(this);
        if (dia != null) {
            dia.dismiss();
        }
        ToastUtil.dissMissDialog();
        requestQueue.cancelAll();
        requestQueue.stop();
        finish();
    }


    /**
     * Handles a new intent delivered to this running activity. The push payload is expected as a
     * JSON string under JPushInterface.EXTRA_EXTRA. WelcomeActivity.setAppConfig runs for any
     * intent that carries extras, even without that key.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
// 获取所有参数
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                WelcomeActivity.setAppConfig();

                String jsonContent = bundle.getString(JPushInterface.EXTRA_EXTRA);
                String KEY_ACTION_TYPE = "action_type";
                String KEY_EXPRESS_ORDER_ID = "expressOrder_id";
                String KEY_EXPRESS_RESPONSER = "responser";
                String mExpressOrderId = null;
                String mExpressResponser = null;
                String mActionName = null;
                if (null != jsonContent) {
                    // Payloads that parse to something other than a JSON object, such as an array
                    // or a bare value, are skipped entirely.
                    JsonElement parser = new JsonParser().parse(jsonContent);
                    if (null != parser && parser.isJsonObject()) {
                    JsonObject jsonObject = parser.getAsJsonObject();
                    if (jsonObject.has(KEY_ACTION_TYPE)) {
                        mActionName = jsonObject.getAsJsonPrimitive(KEY_ACTION_TYPE).getAsString();
                    }
                    if (jsonObject.has(KEY_EXPRESS_ORDER_ID)) {
                        mExpressOrderId = jsonObject.getAsJsonPrimitive(KEY_EXPRESS_ORDER_ID).getAsString();
                    }
                    if (jsonObject.has(KEY_EXPRESS_RESPONSER)) {
                        mExpressResponser = jsonObject.getAsJsonPrimitive(KEY_EXPRESS_RESPONSER).getAsString();
                    }
                    // Express routing needs both an order id and a responser. "sender", "courier"
                    // and "receiver" each open a different express fragment with the order id, and
                    // any other responser value opens nothing.
                    if (null != mExpressOrderId && mExpressResponser != null) {
                        if (TextUtils.equals(mExpressResponser, "sender")) {
                            gotoFragments(this, mExpressOrderId);
                        } else if (TextUtils.equals(mExpressResponser, "courier")) {
                            gotoFragment2(this, mExpressOrderId);
                        } else if (TextUtils.equals(mExpressResponser, "receiver")) {
                            gotoFragment3(this, mExpressOrderId);
                        }
                    }
                    // This dispatch is independent of the express routing above, so a payload
                    // carrying both kinds of keys can start two screens.
                    if (null != mActionName) {
                        // An app-update push opens the app's listing in the store app through a
                        // market URI.
                        if (mActionName.equals("android_app_update")) {
                            Uri uri = Uri.parse("market://details?id=com.xgkp.android");
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(i);
                        } else if (mActionName.equals("change_autonym")) {
                        } else if (mActionName.equals("goods_refund")) {//商品申请退款
                            if (!ApiManager.getInstance().isLogin()) {
                                LoginActivity.comeHere(this);
                            } else {
                                Intent storeIntent = new Intent(this, StoreActivity.class);
                                storeIntent.putExtra("flag", 0);
                                storeIntent.putExtra("page", 3);
                                startActivity(storeIntent);
                            }
                        } else if (mActionName.equals("have_paid")) {//已付款订单付款成功
                            if (!ApiManager.getInstance().isLogin()) {
                                LoginActivity.comeHere(this);
                            } else {
                                Intent storeIntent = new Intent(this, StoreActivity.class);
                                storeIntent.putExtra("flag", 0);
                                storeIntent.putExtra("page", 0);
                                startActivity(storeIntent);
                            }
                        } else if (mActionName.equals("order_return")) {//商品退款成功
                            if (!ApiManager.getInstance().isLogin()) {
                                LoginActivity.comeHere(this);
                            } else {
                                Intent storeIntent = new Intent(this, StoreActivity.class);
                                storeIntent.putExtra("flag", 0);
                                storeIntent.putExtra("page", 3);
                                startActivity(storeIntent);
                            }
                        } else if (mActionName.equals("deliver_goods")) {//有快递费的商品付款后给配送员去抢订单
                            if (!ApiManager.getInstance().isLogin()) {
                                LoginActivity.comeHere(this);
                            } else {
                                startActivity(new Intent(this, NewOrderListActivity.class));
                            }
                        } else if (mActionName.equals("goods_return")) {//退款商品取件了后给配送员去抢订单
                            if (!ApiManager.getInstance().isLogin()) {
                                LoginActivity.comeHere(this);
                            } else {
                                startActivity(new Intent(this, NewOrderListActivity.class));
                            }
                        } else if (mActionName.equals("logistics_reward")) {//配送奖励
                        ExpressRewardActivity.comeHere(this, "配送奖励", "http://www.shop.example/new/new_shop/logistics_msg.html?area_code=" + SpUtils.getSpString("ADCODE", ""));
                        }else if (!"auto_hand".equals(mActionName)&&!"urge".equals(mActionName)){
                            if ("offline_order".equals(mActionName)) {
                                if (!ApiManager.getInstance().isLogin()) {
                                    LoginActivity.comeHere(this);
                                } else {
                                    Intent storeIntent = new Intent(this, StoreActivity.class);
                                    storeIntent.putExtra("flag", 0);
                                    storeIntent.putExtra("page", 2);
                                    startActivity(storeIntent);
                                }
                            } else if ("allotOrder_handle".equals(mActionName)) {//接单操作
                                if (!ApiManager.getInstance().isLogin()) {
                                    LoginActivity.comeHere(this);
                                } else {
                                    startCommonFragmentActivity(CourierPlazaFragment.class, null, false);
                                }
                            } else if (mActionName.equals("expressOrder_create")) {
                                if (ApiManager.getInstance().isLogin()) {
                                    UserProfilePO localUserProfilePO = ApiManager.getInstance()
                                            .getLocalUserProfilePO();
                                    VerifyPO verifyPO = ApiManager.getInstance().getAppPreferences()
                                            .getVerifyPO();
                                    if (verifyPO == null || ValidateStatus.rejected.equals(verifyPO.getValidateStatus())) {
//                                Verify Rejected handle
                                        if (verifyPO != null && ValidateStatus.rejected.equals(verifyPO.getValidateStatus())
                                                && verifyPO.getMemo() != null && verifyPO.getMemo().length() > 0) {
                                            // Storing the dialog in dia lets onDestroy dismiss it;
                                            // assigning a new one drops the reference to any
                                            // earlier dialog.
                                            dia = new MaterialDialog.Builder(this)
                                                    .title(R.string.title_id_card_check_rejected)
                                                    .content(
                                                            verifyPO.getMemo()
                                                    )
                                                    .positiveText(R.string.id_card_check_now)
                                                    .negativeText(R.string.action_delay)
                                                    .callback(new MaterialDialog.ButtonCallback() {
                                                        @Override
                                                        public void onPositive(MaterialDialog dialog) {
                                                            super.onPositive(dialog);
                                                            // The record is read again at click time, so a
                                                            // verification change made after the dialog appeared
                                                            // is what decides. Only person or formal
                                                            // verification types open the user verification
                                                            // fragment.
                                                            VerifyPO mLocalVerifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();
                                                            if (null != mLocalVerifyPO && (VerifyType.person == mLocalVerifyPO.getAutonymType() || VerifyType.formal == mLocalVerifyPO.getAutonymType())) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("key_type", "TYPE_USER");
                                                                startCommonFragmentActivity(UserVerifyFragment.class, bundle, false);
                                                            }
                                                        }
                                                    })
                                                    .build();
                                            if (dia != null) {
                                                dia.show();
                                            }
                                        } else {
                                            dia = new MaterialDialog.Builder(this)
                                                    .title(R.string.common_dialog_title)
                                                    .content(R.string.id_card_check_rejected_tip)
                                                    .positiveText(R.string.id_card_check_now)
                                                    .negativeText(R.string.action_delay)
                                                    .callback(new MaterialDialog.ButtonCallback() {
                                                        @Override
                                                        public void onPositive(MaterialDialog dialog) {
                                                            super.onPositive(dialog);
                                                            VerifyPO mLocalVerifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();
                                                            if (null != mLocalVerifyPO && (VerifyType.person == mLocalVerifyPO.getAutonymType() || VerifyType.formal == mLocalVerifyPO.getAutonymType())) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("key_type", "TYPE_USER");
                                                                startCommonFragmentActivity(UserVerifyFragment.class, bundle, false);
                                                            }
                                                        }
                                                    })
                                                    .build();
                                            if (dia != null) {
                                                dia.show();
                                            }
                                        }
                                    } else if (ValidateStatus.approved.equals(verifyPO.getValidateStatus())) {
                                        // Approved users marked for delivery go straight to the
                                        // courier plaza with no dialog.
                                        if (verifyPO.isDelivery()) {
                                            startCommonFragmentActivity(CourierPlazaFragment.class, null, false);
                                        } else {
                                            // A person-type verification with a local profile is
                                            // offered the deposit step; every other approved case
                                            // gets the dialog offering to call support.
                                            if (verifyPO.getAutonymType().equals(VerifyType.person) && localUserProfilePO != null) {
                                                try {
                                                    dia = new MaterialDialog.Builder(this)
                                                            .title(R.string.common_dialog_title)
                                                            .content(R.string.tip_become_delivery)
                                                            .positiveText(R.string.commit_deposit)
                                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                    Bundle bundle = new Bundle();
                                                                    // Uses the requestCode overload with 0, so the
                                                                    // result comes back to onActivityResult, which only
                                                                    // passes it to the superclass.
                                                                    startCommonFragmentActivity(CourierDepositFragment.class, bundle, false, 0);
                                                                }
                                                            })
                                                            .negativeText(R.string.action_delay)
                                                            .build();
                                                    if (dia != null) {
                                                        dia.show();
                                                    }
                                                } catch (NullPointerException e) {
                                                }
                                            } else {
                                                try {
                                                    dia = new MaterialDialog.Builder(this)
                                                            .title(R.string.common_dialog_title)
                                                            .content(R.string.tip_can_not_become_delivery)
                                                            .positiveText(R.string.action_call)
                                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                    // ACTION_DIAL opens the dialer with the number
                                                                    // filled in; the user still has to place the call.
                                                                    Uri uri = Uri.parse("tel:4000000000");
                                                                    Intent intent = new Intent();
                                                                    intent.setData(uri);
                                                                    intent.setAction(Intent.ACTION_DIAL);
                                                                    startActivity(intent);
                                                                }
                                                            })
                                                            .negativeText(R.string.common_cancel)
                                                            .build();
                                                    if (dia != null) {
                                                        dia.show();
                                                    }
                                                } catch (NullPointerException e) {
                                                }
                                            }
                                        }
                                    } else if (ValidateStatus.pending.equals(verifyPO.getValidateStatus())) {
//                                Verify Pending
                                        try {
                                            // A pending review only gets an informational dialog
                                            // with a single OK button.
                                            dia = new MaterialDialog.Builder(this)
                                                    .title(R.string.common_dialog_title)
                                                    .content(R.string.id_card_check_pending_tip)
                                                    .positiveText(R.string.common_ok)
                                                    .build();
                                            if (dia != null) {
                                                dia.show();
                                            }
                                        } catch (NullPointerException e) {
                                        }
                                    }
                                } else {
                                    LoginActivity.comeHere(this);
                                }
                            }
                        }else if (!ApiManager.getInstance().isLogin()) {//手动分单或催单
                            LoginActivity.comeHere(this);
                        } else {
                            Intent storeIntent = new Intent(this, StoreActivity.class);
                            storeIntent.putExtra("flag", 0);
                            storeIntent.putExtra("page", 1);
                            startActivity(storeIntent);
                        }
                    }
                    }
                }
                bundle.clear();
            }
        }
    }

    /**
     * Opens the sender's express fragment; the order id travels in the fragment bundle under
     * "key_express_id".
     */
    public static void gotoFragments(MainFragmentActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_express_id", orderId);
        activity.startCommonFragmentActivity(SenderExpressFragment.class, bundle, false);
    }

    /**
     * Same shape as gotoFragments but opens the courier's express fragment.
     */
    public static void gotoFragment2(MainFragmentActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_express_id", orderId);
        activity.startCommonFragmentActivity(CourierExpressFragment.class, bundle, false);
    }

    /**
     * Same shape again, opening the receiver's express fragment.
     */
    public static void gotoFragment3(MainFragmentActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_express_id", orderId);
        activity.startCommonFragmentActivity(ReceiverExpressFragment.class, bundle, false);
    }

    /**
     * Last dialog built from a push action; onDestroy dismisses it when non-null.
     */
    private MaterialDialog dia;

    /**
     * Packs the fragment class, its bundle and the nav flag as extras on an intent for
     * BaseClActivity. Class is Serializable, which is what lets it travel as an extra. A null
     * aBundle is stored as a null extra.
     */
    public void startCommonFragmentActivity(Class aClazz,
                                            Bundle aBundle, boolean isNavFragment) {
        Intent mIntent = new Intent(this, BaseClActivity.class);
        mIntent.putExtra("key_fragment_bundle", aBundle);
        mIntent.putExtra("key_fragment_class", aClazz);
        mIntent.putExtra("key_fragment_nav", isNavFragment);
        this.startActivity(mIntent);
    }

    /**
     * Same extras as the overload above, but started for a result, so the outcome returns through
     * onActivityResult with requestCode.
     */
    public void startCommonFragmentActivity(Class aClazz,
                                            Bundle aBundle, boolean isNavFragment, int requestCode) {
        Intent mIntent = new Intent(this, BaseClActivity.class);
        mIntent.putExtra("key_fragment_bundle", aBundle);
        mIntent.putExtra("key_fragment_class", aClazz);
        mIntent.putExtra("key_fragment_nav", isNavFragment);
        this.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Sends a logout call once; only a request that reaches onRequestEnd writes isFirstLogout,
     * which stops onCreate from sending it again.
     */
    private void logoutRequest() {
        RequestTask<Void> mRequestLogin = new RequestTask<Void>(this) {

            @Override
            public void onRequestEnd(final AppPO<Void> po) {
                SpUtils.writeSp(MainFragmentActivity.this, "isFirstLogout", true);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The logout request uses createRequestBuilder, while the area config request uses
                // createEmptyRequestBuilder.
                return ApiManager.getInstance().logout(createRequestBuilder());
            }

            @Override
            public void onError(final AppPO<Void> po) {
                // Only defers to the base handling; it does not write the flag, so the call is
                // repeated on the next creation.
                super.onError(po);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        };
        // Failures are shown to the user as an error dialog, because the flag is set before
        // execute starts the task.
        mRequestLogin.setShowErrorDialog(true);
        mRequestLogin.execute();
    }
}
