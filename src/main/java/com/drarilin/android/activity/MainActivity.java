/*
 * Runs the main map screen: a Baidu map with the user's position and a floating label, an advert
 * banner, an identity-approval tip and a side drawer whose items depend on login state and
 * profile. onCreate binds views, builds the drawer and label, wires the click listeners and loads
 * adverts, then sends any push extras through onNewIntent. onResume refreshes the drawer and
 * header from AppContext, starts location and starts the banner turning. onPause and onStop undo
 * this, and onStop discards the LocationClient so the next initMap builds a new one. Location
 * callbacks store each fix in AppContext and re-center the map only on the first fix.
 */
package com.drarilin.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syridor.common.util.DensityUtil;
import com.syridor.template.fragment.CLNavigationFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.component.AccountHeaderView;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.drarilin.android.fragment.express.ReceiverExpressFragment;
import com.drarilin.android.fragment.express.SenderExpressFragment;
import com.drarilin.android.fragment.express.StationListExpressFragment;
import com.drarilin.android.fragment.order.OrderDetailFragment;
import com.drarilin.android.fragment.plaza.CourierCommonRouterOrderFragment;
import com.drarilin.android.pojo.AdvertPO;
import com.drarilin.android.pojo.TokenPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;
import com.pgyersdk.update.PgyUpdateManager;

import cn.evberen.android.ListenerUtil.PgyUpdate;

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * Implements BDLocationListener so the LocationClient built in initMap delivers its fixes straight
 * to onReceiveLocation on this activity.
 */
public class MainActivity extends FragmentBaseActivity implements BDLocationListener {

    /**
     * Bound to the framework's content container id rather than a layout id, so it holds the
     * parent of the inflated activity_main layout.
     */
    @BindView(android.R.id.content)
    ViewGroup rootView;
    @BindView(R.id.mImgMenu)
    ImageView mImgMenu;
    @BindView(R.id.mTxtTitle)
    TextView mTxtTitle;
    @BindView(R.id.mImgMessage)
    ImageView mImgMessage;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mTxtTipApprove)
    TextView mTxtTipApprove;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.mViewTipApproveDivider)
    View mViewTipApproveDivider;
    @BindView(R.id.mImgMyLocation)
    ImageView mImgMyLocation;
    @BindView(R.id.mLayerLogo)
    FrameLayout mLayerLogo;
    @BindView(R.id.mTxtTakeOrder)
    TextView mTxtTakeOrder;
    @BindView(R.id.mTxtSender)
    TextView mTxtSender;
    @BindView(R.id.mLayerHelp)
    FrameLayout mLayerHelp;



    @BindView(R.id.goto_index)
    View goto_index;
    @BindView(R.id.v1)
    View v1;


    /**
     * The label shown in the map InfoWindow at each fix. It is created in initPopup, and
     * bindListeners attaches its click listener, so initPopup must run before bindListeners.
     */
    private TextView popupText;
    BaiduMap baiduMap;
    /**
     * True until the first fix arrives. Nothing shown here sets it back to true, so a new
     * LocationClient created after onStop does not re-center the map again.
     */
    private boolean firstLocate = true;
    private AccountHeaderView accountHeader;
    com.mikepenz.materialdrawer.Drawer drawer;
    private com.mikepenz.materialdrawer.AccountHeader navigationDrawer;
    /**
     * Non-null only while a client is registered and started: initMap creates it once, and onStop
     * stops it and resets it to null.
     */
    LocationClient locationClient;
    /**
     * Cached by loadDefaultAddress from AppContext each time it is called.
     */
    UserProfilePO userProfile;
    /**
     * Each task field holds the most recent task its method started; a new call replaces the
     * reference with a fresh task.
     */
    private HttpTask<WebLocationPO> locationTask;
    private HttpTask<TokenPO> tokenTask;
    private HttpTask<List<AdvertPO>> advertTask;
    /**
     * Read from AppContext in initBanner; null or empty means the banner has nothing to loop over.
     */
    private List<AdvertPO> adverts;
    private HttpTask<Void> refreshTask;



    /**
     * Drawer Items
     */
    com.mikepenz.materialdrawer.model.PrimaryDrawerItem orderMenuItem = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem()
            .withName(R.string.drawer_item_my_order)
            .withIcon(R.mipmap.icon_drawer_menu_my_order)
            .withIdentifier(1)
            .withBadgeStyle(new com.mikepenz.materialdrawer.holder.BadgeStyle(Color.RED, Color.RED).withTextColor(Color.WHITE))
            .withSelectable(false)
            .withSetSelected(false);

    /**
     * Drawer items use distinct identifiers, 1 to 7, and withSelectable(false), so tapping one
     * does not leave it highlighted.
     */
    com.mikepenz.materialdrawer.model.PrimaryDrawerItem expressMenuItem = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem()
            .withName(R.string.drawer_item_express_order)
            .withIcon(R.mipmap.icon_drawer_menu_recruit)
            .withIdentifier(4)
            .withSelectable(false);

    com.mikepenz.materialdrawer.model.PrimaryDrawerItem walletMenuItem = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem()
            .withName(R.string.drawer_item_my_wallet)
            .withIdentifier(2)
            .withIcon(R.mipmap.icon_drawer_menu_my_money)
            .withSelectable(false);

    /**
     * Added to the drawer only when the logged-in profile has a station; see updateDrawerItems.
     */
    com.mikepenz.materialdrawer.model.PrimaryDrawerItem stationMenuItem = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem()
            .withName(R.string.drawer_item_station)
            .withIcon(R.mipmap.icon_drawer_menu_station)
            .withIdentifier(3)
            .withSelectable(false);

    com.mikepenz.materialdrawer.model.PrimaryDrawerItem settingMenuItem = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem()
            .withName(R.string.drawer_item_setting)
            .withIdentifier(5)
            .withIcon(R.mipmap.icon_drawer_menu_setting)
            .withSelectable(false);

    com.mikepenz.materialdrawer.model.PrimaryDrawerItem storeMenuItem = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem()
            .withName(R.string.drawer_item_store)
            .withIdentifier(6)
            .withIcon(R.mipmap.icon_drawer_menu_recruit)
            .withSelectable(false);

    com.mikepenz.materialdrawer.model.PrimaryDrawerItem bankMenuItem = new com.mikepenz.materialdrawer.model.PrimaryDrawerItem()
            .withName(R.string.drawer_item_bank)
            .withIdentifier(7)
            .withIcon(R.mipmap.icon_drawer_menu_my_money)
            .withSelectable(false);

    /**
     * The cast in onCreate throws ClassCastException unless the application object is a
     * MyShopApplication.
     */
    MyShopApplication shopApp;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK is initialized before setContentView because the inflated layout contains
        // a MapView, which needs the SDK set up first.
        SDKInitializer.initialize(getApplicationContext());
        shopApp = (MyShopApplication) getApplicationContext();
        setContentView(R.layout.activity_main);
        // The header must exist before initDrawer, which passes it to the drawer builder, and
        // before bindListeners, which attaches its click listener.
        if (accountHeader == null) accountHeader = new AccountHeaderView(this);
        // Binding happens before initPopup, initBanner and bindListeners, which all use the bound
        // views; calling them earlier would hit null fields.
        ButterKnife.bind(this);
        // The drawer is built before bindListeners, which attaches the item-click and drawer
        // listeners to it.
        initDrawer(savedInstanceState);
        initPopup();
        bindListeners();
        loadAdverts();
        //判断是否是JPush
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A cold start from a push notification carries its data in the launch intent, so it
            // goes through the same routing as a push that arrives while the activity is running.
            onNewIntent(getIntent());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The default address task runs only while there is no default address, so returning to this
        // screen does not repeat the lookup once that value is set.
        if (AppContext.getInstance().getDefaultAddress() == null) {
            loadDefaultAddress();
        }
    }


    /**
     * 接收到来自极光推送过来的信息
     * 1 根据运单详情，直接链接到运单详情页面
     * 2 根据routerId，链接到订单页面，展示推送的订单详情
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both null checks return before the final replaceExtras, so an intent without extras is
        // left untouched.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        // Only the JPush extra-JSON string is read; an intent without it skips routing and only
        // has its extras cleared.
        String extra_json = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (extra_json != null) {
            JsonParser jsonParser = new JsonParser();
            // Gson's parse throws on text that is not valid JSON, and nothing in this method
            // catches that exception.
            JsonElement jsonElement = jsonParser.parse(extra_json);
            if (jsonElement != null && jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                String routerId = null;
                // Each key is read only if present. getAsString returns the text of a numeric
                // value, so 42 becomes "42".
                if (jsonObject.has("routerId"))
                    routerId = jsonObject.getAsJsonPrimitive("routerId").getAsString();

                String orderId = null;
                if (jsonObject.has("order_id"))
                    orderId = jsonObject.getAsJsonPrimitive("order_id").getAsString();

                String extraActionType = null;
                if (jsonObject.has("action_type"))
                    extraActionType = jsonObject.getAsJsonPrimitive("action_type").getAsString();

                String expressOrderId = null;
                if (jsonObject.has("expressOrder_id"))
                    expressOrderId = jsonObject.getAsJsonPrimitive("expressOrder_id").getAsString();
                String responser = null;
                if (jsonObject.has("responser"))
                    responser = jsonObject.getAsJsonPrimitive("responser").getAsString();

                // The routing blocks below are independent, not else-if. A message with both
                // order_id and expressOrder_id opens the order detail screen and the express
                // screen.
                if (orderId != null) {
                    OrderDetailFragment.startWithOrderId(this, orderId);
                    bundle.putString("order_id", null);
                }

                // The responser value picks the express screen. Any value other than the four
                // listed opens nothing, and a missing expressOrder_id or responser skips the
                // block.
                if (expressOrderId != null && responser != null) {
                    // 用户发件订单
                    if (TextUtils.equals(responser, "sender"))
                        SenderExpressFragment.gotoFragment(this, expressOrderId);
                    else if (TextUtils.equals(responser, "courier"))
                        CourierExpressFragment.gotoFragment(this, expressOrderId);
                        // 用户收件订单
                    else if (TextUtils.equals(responser, "receiver"))
                        ReceiverExpressFragment.gotoFragment(this, expressOrderId);
                        // 驿站揽件订单
                    else if (TextUtils.equals(responser, "station"))
                        startCommonFragmentActivity(StationListExpressFragment.class, null, false);
                }

                // A routerId is acted on only for courier messages; TextUtils.equals returns false
                // when responser is null.
                if (routerId != null && TextUtils.equals(responser, "courier"))
                    CourierCommonRouterOrderFragment.startOrderFragment(this,routerId);

                if (extraActionType != null) {
                    // Opens the market link through an implicit ACTION_VIEW intent, so the result
                    // depends on which installed app handles the market scheme.
                    if (extraActionType.equals("android_app_update")) {
                        Uri uri = Uri.parse("market://details?id=com.example.android");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else if (extraActionType.equals("change_autonym"))
                        startAutonymCheck();
                    else if (extraActionType.equals("expressOrder_create")) {
                        // A courier message about a new express order simulates a tap on the
                        // take-order button, so it follows the same path as a user tap.
                        if (responser != null && responser.equals("courier"))
                            mTxtTakeOrder.performClick();
                    }
                }
            }
        }
        // Clears the handled extras. A later read of the same Intent, such as getIntent() after
        // onCreate passed it here, then finds no push data to route again.
        intent.replaceExtras(new Bundle());
    }

    private void initPopup() {
        // The message icon is hidden on this screen even though bindListeners still gives it a
        // click listener.
        mImgMessage.setVisibility(View.GONE);
        popupText = new TextView(this);
        popupText.setBackgroundResource(R.drawable.bg_map_popup);
        popupText.setTextColor(Color.WHITE);
        popupText.setGravity(Gravity.CENTER);
        popupText.setText("附近订单");
        // The banner is filled here from whatever adverts AppContext already holds at onCreate
        // time.
        initBanner();
    }

    /**
     * Reads the current adverts from AppContext and hands them to the banner with a new holder
     * creator, so calling it again replaces the pages.
     */
    final void initBanner() {
        adverts = AppContext.getInstance().getAdverts();
        //设置网络加载对象
        mConvenientBanner
                .setPages(new AdvertHolderCreator(this), adverts)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Looping is enabled only with two or more adverts: one advert gives false, and null or
        // empty also gives false.
        mConvenientBanner.setCanLoop(adverts != null && adverts.size() > 1);
    }

    /**
     * Depends on initDrawer and initPopup having run, because it reads drawer and popupText. Each
     * listener receives this activity.
     */
    private void bindListeners() {
        PgyUpdateManager.register(this, new PgyUpdate());
        mLayerHelp.setOnClickListener(new HelpClickListener(this));
        popupText.setOnClickListener(new PopupClickListener(this));
        mTxtTipApprove.setOnClickListener(new TipApproveClickListener(this));
        mLayerLogo.setOnClickListener(new LogoClickListener(this));
        mImgMenu.setOnClickListener(new MenuClickListener(this));
        accountHeader.setOnClickListener(new HeaderClickListener(this));
        mImgMessage.setOnClickListener(new MessageClickListener(this));
        mImgMyLocation.setOnClickListener(new MyLocationClickListener(this));
        mTxtSender.setOnClickListener(new SenderClickListener(this));
        mTxtTakeOrder.setOnClickListener(new TakeOrderClickListener(this));
        setActivityResultListener(new ActivityResultHandler(this));
        drawer.setOnDrawerItemClickListener(new DrawerItemClickListener(this));
        drawer.getDrawerLayout().addDrawerListener(new DrawerListenerAdapter(this));
        
        goto_index.setOnClickListener(new IndexClickListener(this));
    }



    /**
     * Called from every onResume. onStop stops and discards the client, so a resume after onStop
     * creates and starts a new LocationClient; a running client is kept.
     */
    private void initMap() {
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Zoom level 17 is reapplied on every resume, so the zoom resets even when the client
        // below is already running.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(17);
        baiduMap.setMapStatus(mapStatusUpdate);
        // A running client is kept, so repeated resumes without an onStop in between do not
        // register this listener twice.
        if (locationClient != null) return;
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // Asks for fixes in Baidu's own lat/lng system, bd09ll, which the map overlays expect.
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The listener is registered and the options are set before start, so the first fix after
        // start reaches onReceiveLocation.
        locationClient.registerLocationListener(this);
        locationClient.setLocOption(option);
        locationClient.start();
    }


    private void initDrawer(Bundle savedInstanceState) {
        com.mikepenz.materialdrawer.DrawerBuilder navigationDrawerBuilder = new com.mikepenz.materialdrawer.DrawerBuilder()
                .withActivity(this)
                .withHeader((View) accountHeader)
                .withTranslucentStatusBar(false)
                .withDrawerWidthDp(260);
        // Restoring from saved state lets the drawer builder bring back its previous state after
        // the activity is recreated.
        if (savedInstanceState != null)
            navigationDrawerBuilder.withSavedInstance(savedInstanceState);
        drawer = navigationDrawerBuilder.build();
        // The drawer starts with no items; updateDrawerItems fills it on each resume once login
        // state is known.
        drawer.addItems(
                new com.mikepenz.materialdrawer.model.interfaces.IDrawerItem[0]);
        // Identifier -1 matches no item, and false keeps the click listener from firing, so
        // nothing starts selected.
        drawer.setSelection(-1, false);
    }


    /**
     * When logged out, this method changes nothing; refreshUserInfo locks the drawer closed
     * instead.
     */
    private void updateDrawerItems() {
        if (AppContext.getInstance().isLogin()) {
            UserProfilePO profile = AppContext.getInstance().getUserProfile();
            // Existing items are removed before the new set is added. Without this, repeated calls
            // from onResume would keep adding duplicate items. The station menu entry appears only
            // when there is a profile and it has a station.
            drawer.removeAllItems();
            if (profile != null && profile.getStation() != null)
                drawer.addItems(
                        new com.mikepenz.materialdrawer.model.interfaces.IDrawerItem[]{
                                expressMenuItem,
                                walletMenuItem,
                                new com.mikepenz.materialdrawer.model.DividerDrawerItem(),
                                stationMenuItem,
                                storeMenuItem,
                                bankMenuItem,
                                settingMenuItem
                        });
            else
                drawer.addItems(
                        new com.mikepenz.materialdrawer.model.interfaces.IDrawerItem[]{
                                expressMenuItem,
                                walletMenuItem,
                                new com.mikepenz.materialdrawer.model.DividerDrawerItem(),
                                storeMenuItem,
                                bankMenuItem,
                                settingMenuItem
                        });

        }
    }

    /**
     * This screen provides no navigation fragment to its base activity.
     */
    @Override
    public CLNavigationFragment getNavigationFragment() {
        return null;
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        Log.v("BaseActivity", "onReceiveLocation>>" + bdLocation.getLongitude() + "," + bdLocation.getLatitude());
        if (baiduMap != null) {
            // The fix is stored in AppContext only when the map exists, so other screens read the
            // last position seen while this screen was active.
            AppContext.getInstance().setLocation(bdLocation);
            // FOLLOWING mode with direction display off and a null custom marker, which leaves the
            // SDK's default location icon.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, null);
            baiduMap.setMyLocationConfigeration(config);
            // The accuracy circle comes from the fix radius. The direction is a fixed 100, not a
            // measured heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locData);

            // The label is re-anchored at each fix, offset vertically by dipToPx(this, -10) from
            // the position.
            InfoWindow info = new InfoWindow(popupText, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), DensityUtil.dipToPx(this, -10));
            baiduMap.showInfoWindow(info);
            // Only the first fix animates the camera to the user; later fixes update the location
            // dot and label without animateMapStatus.
            if (firstLocate) {
                firstLocate = false;
                MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                baiduMap.animateMapStatus(statusUpdate);
            }
        }
    }

    /**
     * Rebuilds the drawer items first, then the header, lock mode and approval tip, all from
     * AppContext.
     */
    final void refreshUserInfo() {
        //1. update drawer items
        updateDrawerItems();
        //2. update account header, drawer lock and approve tip
        DrawerLayout mDrawer = drawer.getDrawerLayout();
        if (AppContext.getInstance().isLogin()) {
            UserProfilePO userProfile = AppContext.getInstance().getUserProfile();
            if (userProfile != null) {
                AppUtil.setDraweeView(accountHeader.getImgIcon(), userProfile.getAvatar());
                accountHeader.getTxtName().setText(userProfile.getNickname());
                accountHeader.getTxtPhone().setText(AppContext.getInstance().getAccountManager().getPhone());
                // The drawer is unlocked only for a logged-in user with a profile; logged out, it
                // is locked closed below.
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                VerifyPO verifyPo = AppContext.getInstance().getAccountManager().getVerifyPO();
                if (verifyPo != null) {
                    // Approved hides the tip, while rejected and pending show their own text. Any
                    // other status leaves the tip as it was.
                    if (verifyPo.getValidateStatus().equals(ValidateStatus.approved))
                        mTxtTipApprove.setVisibility(View.GONE);
                    else if (verifyPo.getValidateStatus().equals(ValidateStatus.rejected)) {
                        mTxtTipApprove.setText(R.string.id_card_check_rejected);
                        mTxtTipApprove.setVisibility(View.VISIBLE);
                    } else if (verifyPo.getValidateStatus().equals(ValidateStatus.pending)) {
                        mTxtTipApprove.setText(R.string.id_card_check_pending);
                        mTxtTipApprove.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A logged-in user with no verification record sees the tip asking for an ID
                    // card check.
                    mTxtTipApprove.setText(R.string.id_card_check_non);
                    mTxtTipApprove.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged in without a profile, the tip is hidden and the drawer lock mode is left
                // unchanged.
                mTxtTipApprove.setVisibility(View.GONE);
            }
        } else {
            mTxtTipApprove.setVisibility(View.GONE);
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    private long lastBackTime = 0;

    @Override
    protected void onResume() {
        // The map view is made visible and resumed before super.onResume; onPause makes it
        // invisible again.
        if (mMapView != null) {
            mMapView.setVisibility(View.VISIBLE);
            mMapView.onResume();
        }
        super.onResume();
        //更新左侧menu栏内容
        refreshUserInfo();
        //开始启动地图定位
        initMap();
        //开始启动轮播图
        if (mConvenientBanner != null && !mConvenientBanner.isTurning()) {
            // Starts page turning every 5000 ms only if the banner is not already turning. onPause
            // stops it, so a normal resume passes this check.
            mConvenientBanner.startTurning(5000L);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the map also removes the InfoWindow; the next fix after restart shows it again.
        if (baiduMap != null) baiduMap.clear();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
            // Reset to null so the next initMap gets past its null check and creates and starts a
            // new client.
            locationClient = null;
        }
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.setVisibility(View.INVISIBLE);
            // The map view is paused before super.onPause, matching the resume order above.
            mMapView.onPause();
        }
        super.onPause();
        if (mConvenientBanner != null) mConvenientBanner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the null check covers a destroy after the binding was
        // cleared.
        if (mMapView != null) mMapView.onDestroy();
    }


    final void scheduleDrawerAction() {
        // Posts a DrawerOpenRunnable through the drawer layout so it runs on the UI thread 500 ms
        // later.
        drawer.getDrawerLayout().postDelayed(new DrawerOpenRunnable(this), 500);
    }

    final void startAutonymCheck() {
        // Runs only for a logged-in user. Each call replaces tokenTask with a new task that is set
        // to show an error dialog.
        if (AppContext.getInstance().isLogin()) {
            tokenTask = new AutonymTask(this, this);
            tokenTask.setShowErrorDialog(true);
            tokenTask.execute();
        }
    }

    private void loadAdverts() {
        // Called once from onCreate. When this task finishes, the banner already built in
        // initPopup is not refreshed by anything shown here.
        advertTask = new AdvertLoadTask(this, this);
        advertTask.execute();
    }

    final void runRefreshTask() {
        refreshTask = new RefreshUserTask(this, this);
        refreshTask.execute();
    }


    /**
     * onStart calls this only while AppContext has no default address, and the task starts only if
     * the cached profile has one.
     */
    public void loadDefaultAddress() {
        userProfile = AppContext.getInstance().getUserProfile();
        if (userProfile != null && userProfile.getDefaultAddress() != null) {
            locationTask = new DefaultAddressTask(this, this);
            locationTask.execute();
        }
    }





    private void showAgreementPopup(View view) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View popupView = layoutInflater.inflate(R.layout.pop_xieyi, null);
        final PopupWindow popupWindow =
                new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new TouchInterceptor(this));
        ImageButton cancel = (ImageButton) popupView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new CloseClickListener(this, popupWindow));
        Button yes = (Button) popupView.findViewById(R.id.yes);
        yes.setOnClickListener(new AgreeClickListener(this, popupWindow));
        // A null background is set before showing, and the popup is anchored below the given view.
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(view);
    }

    /*advert holder classes*/
    public class AdvertBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<AdvertPO> {
        /**
         * One image view per holder: createView must run before UpdateUI, which loads into this
         * field.
         */
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            // Wrapping the context in the fresco style theme lets SimpleDraweeView read that
            // style's attributes when it is built.
            ContextThemeWrapper contextThemeWrapper =
                    new ContextThemeWrapper(context, R.style.fresco_photo_center_drop);
            //使用ImageView显示图像, 注意: 要用contextThemeWrapper
            imageView = new SimpleDraweeView(contextThemeWrapper);
            return imageView;
        }


        @Override
        public void UpdateUI(Context context, int position, AdvertPO data) {
            // Loads the advert's image URL into the view created for this page; position is not
            // used.
            AppUtil.setDraweeView(imageView, data.getImg());
        }
    }

}
