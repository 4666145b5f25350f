/*
 * Shows an order that is still in progress, over a map. It loads the order by id through
 * OrderDetailPresenter, and the results come back through the OrderView callbacks. If the state
 * text is one of six listed values, the screen hands off to OrderDetailThreeAct. Otherwise it
 * places store and destination markers and fills a scrolling detail sheet. From status 3 on, a
 * Handler holding a weak reference polls the courier position every 10 seconds and moves a courier
 * marker that shows a distance label. Confirm, refund and return flows end by posting an EventBus
 * message and opening OrderDetailThreeAct. Scrolling fades in a toolbar, and tapping the map grows
 * a transparent spacer so the map fills the screen. Most handlers read the loaded OrderDetail
 * field, so they need a successful first load.
 */
package cn.evberen.android.module.orderDetail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.BaseAppcomatActivity;
import cn.evberen.android.bean.CouponInfoBean;
import cn.evberen.android.bean.LogisticLocation;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.RefundReason;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.common.SimpleAnimatorListener;
import cn.evberen.android.module.buyerOrder.NewAllOrderFragment;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.TimeoutCallback;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.view.CustomScrollView;
import cn.evberen.android.view.GlideCircleTransform;
import cn.evberen.android.view.XCRoundImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * The activity is the presenter's view, a map click and info-window source, and a scroll listener.
 * The last role lets the scroll position drive toolbar fading and touch interception.
 */
public class OrderDetailTwoAct extends BaseAppcomatActivity implements
        CustomScrollView.OnScrollViewListener, AMap.OnMapClickListener,
        AMap.InfoWindowAdapter, OrderView {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_bg)
    ImageView backBg;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.ll_two_btn)
    LinearLayout llTwoBtn;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.img_service_bg)
    ImageView imgServiceBg;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.img_store_icn)
    XCRoundImageView imgStoreIcn;
    @BindView(R.id.img_dilivery_status)
    ImageView imgDiliveryStatus;
    @BindView(R.id.img_diliveryman_icn)
    ImageView imgDiliverymanIcn;
    @BindView(R.id.txt_diliveryman_name)
    TextView txtDiliverymanName;
    @BindView(R.id.diliveryman_ratingBar)
    AppCompatRatingBar diliverymanRatingBar;
    @BindView(R.id.img_diliveryman_tel)
    ImageView imgDiliverymanTel;
    @BindView(R.id.img_diliveryman_message)
    ImageView imgDiliverymanMessage;
    @BindView(R.id.rl_dilivery_status)
    RelativeLayout rlDiliveryStatus;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.order_detail_container)
    RelativeLayout orderDetailContainer;
    @BindView(R.id.order_detail_overlay)
    View orderDetailOverlay;
    @BindView(R.id.txt_addressee)
    TextView txtAddressee;
    @BindView(R.id.txt_delivery_address)
    TextView txtDeliveryAddress;
    @BindView(R.id.txt_delivery_provider)
    TextView txtDeliveryProvider;
    @BindView(R.id.txt_order_sn)
    TextView txtOrderSn;
    @BindView(R.id.txt_creat_order_time)
    TextView txtCreatOrderTime;
    @BindView(R.id.txt_call_shops)
    TextView txtCallShops;
    @BindView(R.id.txt_money_total)
    TextView txtMoneyTotal;
    @BindView(R.id.txt_pay_e)
    TextView txtPayE;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.rv_order_goods)
    XRecyclerView rvOrderGoods;
    @BindView(R.id.top_tool_bar)
    RelativeLayout topToolBar;
    @BindView(R.id.img_beihuo)
    ImageView imgBeihuo;
    @BindView(R.id.top_bar_bg)
    ImageView topBarBg;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.transparent_view)
    View transparentView;
    @BindView(R.id.fl_bar)
    FrameLayout flBar;
    @BindView(R.id.integral_ad_img)
    ImageView integralAdImg;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_activity_container)
    LinearLayout llActivityContainer;
    @BindView(R.id.other_costs_diver)
    View otherCostsDiver;
    @BindView(R.id.more_diver)
    View moreDiver;
    @BindView(R.id.ll_other_costs)
    LinearLayout llOtherCosts;

    /**
     * Pixel sizes computed once in onCreate from dp: the goods list header (47dp) and each goods
     * row (77dp). The list height is always derived from these two, because the RecyclerView
     * inside the scroll view gets an explicit height.
     */
    private int headerViewHeight;
    private int itemGoodsHeight;
    /**
     * Resting height of the transparent spacer above the sheet, 3/5 of the screen height. It is
     * both the scroll distance over which the toolbar fades in and the target height when the map
     * view is closed.
     */
    private int tranViewHeight;
    /**
     * Reused buffer for getLocationOnScreen in isIntercept, so touch handling does not allocate
     * per event.
     */
    private int[] locationOnScreen = new int[2];
    private AMap aMap;
    private Context mContext;
    private String orderId;

    /**
     * Set only in getOrderDetailSuccess. Click handlers, the refund popup and the courier
     * callbacks dereference it, so they assume a load has succeeded.
     */
    private OrderDetail mOrderDetail;
    private OrderDetailPresenter detailPresenter;
    /**
     * The three points are the courier's latest fix (null until the first location arrives), the
     * store and the delivery address. Camera fitting and distance labels are built from them.
     */
    private LatLng latesedLatLng;
    private LatLng deliveryLocation;
    private LatLng storeLocation;
    private LatLng toLocation;
    /**
     * Info window content view, inflated once in getInfoContents and reused for every marker.
     */
    View infoWindow = null;
    private Marker staffmarker;
    PopupWindowHelper popupWindowHelper = null;
    /**
     * Selected refund reason and the buyer's note. The selection is written by the list's onCheck
     * callback and read by the popup's submit button.
     */
    String reason_id, reason_info, buyer_message;
    /**
     * One list instance shared with refundAdapter. reasonListChange refills it in place, so the
     * adapter and the onCheck callback keep seeing the same object.
     */
    List<RefundReason> mReasonData = new ArrayList<>();
    NewAllOrderFragment.MyAdapter refundAdapter;
    private LoadService loadService;
    /**
     * Courier-position poller, created only when a loaded order has status above 2. onDestroy
     * removes its pending messages.
     */
    private MyHandler myHandler;
    private View headerView;
    private CommonAdapter adapter;


    /**
     * Static entry point. The order id travels as the "orderId" extra, which onCreate reads back.
     */
    public static void comeHere(Context mContext, String orderId) {
        Intent mIntent = new Intent(mContext, OrderDetailTwoAct.class);
        mIntent.putExtra("orderId", orderId);
        mContext.startActivity(mIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_doing);
        ButterKnife.bind(this);
        mContext = this;
        // From KitKat on, the status bar is made translucent so the map can draw under it. On
        // older versions no translucent bar is requested, so the toolbar's top margin is zeroed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topToolBar.getLayoutParams();
            params.topMargin = 0;
            topToolBar.setLayoutParams(params);
        }
        detailPresenter = new OrderDetailPresenter();
        detailPresenter.attachView(this, mContext);
        scrollView.setOnScrollViewListener(this);
        // LoadSir wraps the scroll view. A reload from the timeout page shows the loading state
        // and repeats the same order request with the stored orderId.
        loadService = LoadSir.getDefault().register(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                detailPresenter.getOrderInfoByOrderId(orderId);
            }
        });
        headerViewHeight = JUtils.dip2px(47);
        itemGoodsHeight = JUtils.dip2px(77);
        // Example: on a 2000px-tall screen the spacer is 1200px, so the map shows through the top
        // 1200px of the sheet.
        tranViewHeight = JUtils.getScreenHeight() * 3 / 5;
        ViewGroup.LayoutParams params = transparentView.getLayoutParams();
        params.height = tranViewHeight;
        transparentView.setLayoutParams(params);
        // The MapView must get onCreate before setUpMap asks it for its AMap, and it must get
        // every later lifecycle call as well (see onResume, onPause, onDestroy and
        // onSaveInstanceState).
        map.onCreate(savedInstanceState);
        setUpMap();
        // Starting alphas match a scroll position of 0 in onScrollChanged: the overlay, toolbar
        // background and title are hidden, and the back and service button backgrounds are at 0.4.
        orderDetailOverlay.setAlpha(0);
        topBarBg.setAlpha(0);
        title.setAlpha(0);
        backBg.setAlpha(0.4f);
        imgServiceBg.setAlpha(0.4f);
        // orderId is read after the reload listener is registered, but that listener only runs
        // after a failed load, by which time orderId is set.
        orderId = getIntent().getStringExtra("orderId");
        detailPresenter.getOrderInfoByOrderId(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the courier polling loop so no request is scheduled for a finished screen.
        // MyHandler only ever posts message what 0.
        if (myHandler != null) myHandler.removeMessages(0);
        super.onDestroy();
        map.onDestroy();
        if (detailPresenter != null)
            detailPresenter.detach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * 设置高德地图
     */
    private void setUpMap() {
        // Fetches the AMap once. The remaining settings hide the own-location dot and most
        // built-in controls, keep pinch zoom, and route map taps and info windows to this
        // activity.
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setCompassEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }


    /**
     * Fits all given points into a box the full screen width wide and one fifth of the screen
     * high, with 20dp padding. This keeps them inside the band of map that is visible above the
     * sheet.
     */
    private void zoomToSpan(List<LatLng> latLngs) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng latLng : latLngs) {
            b.include(latLng);
        }
        LatLngBounds bounds = b.build();
        int padding = JUtils.dip2px(20);
        int w = JUtils.getScreenWidth();
        int h = JUtils.getScreenHeight() * 1 / 5;
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, w, h, padding));
    }

    /**
     * Binds the order to the sheet. Sections that depend on status start hidden and are reopened
     * by the switch. Statuses outside 0–5 leave the title null and both button texts empty.
     */
    private void setUpView(OrderDetail mOrderDetail) {
        int imgId = 0;
        String titleStr = null;
        String leftBtnStr = "";
        String rightBtnStr = "";
        //广告
        if (!TextUtils.isEmpty(mOrderDetail.getOrder_banner())) {
            integralAdImg.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mOrderDetail.getOrder_banner())
                    .into(integralAdImg);
        } else {
            integralAdImg.setVisibility(View.GONE);
        }

        //送货员
        rlDiliveryStatus.setVisibility(View.GONE);
        imgBeihuo.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mOrderDetail.getOrder_msg())) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            txtRemark.setText(mOrderDetail.getOrder_msg());
        }
        //接单状态
        switch (mOrderDetail.getOrderStatus()) {
            case 0://未接单
                imgId = R.mipmap.order_status_not_access;
                titleStr = "商家未接单";
                leftBtnStr = "申请退款";
                rightBtnStr = "联系商家";
                break;
            case 1://商家已接单
                imgId = R.mipmap.order_status_access;
                titleStr = "商家已接单";
                imgBeihuo.setVisibility(View.VISIBLE);
                leftBtnStr = "申请退款";
                rightBtnStr = "催单";
                break;
            case 2://待发货
                imgId = R.mipmap.order_detaill_bei_completed;
                titleStr = "等待配送员接单";
                imgBeihuo.setVisibility(View.VISIBLE);
                // Only this case hides the right button. No other branch here makes it visible
                // again.
                txtRight.setEnabled(false);
                txtRight.setVisibility(View.GONE);
                leftBtnStr = "申请退款";
                rightBtnStr = "催单";
                Glide.with(mContext)
                        .load(imgId)
                        .placeholder(R.mipmap.load_error)
                        .into(imgBeihuo);
                break;
            case 3://配送员接单
                imgId = R.mipmap.order_status_quhuo;
                titleStr = "小龟正在前往";
                rlDiliveryStatus.setVisibility(View.VISIBLE);
                leftBtnStr = "申请退货";
                rightBtnStr = "确认收货";
                break;
            case 4://已取货
                imgId = R.mipmap.order_status_peisong;
                titleStr = "小龟正在配送";
                rlDiliveryStatus.setVisibility(View.VISIBLE);
                leftBtnStr = "申请退货";
                rightBtnStr = "确认收货";
                break;
            case 5://已送达
                imgId = R.mipmap.order_status_end;
                titleStr = "小龟已到达";
                rlDiliveryStatus.setVisibility(View.VISIBLE);
                leftBtnStr = "申请退货";
                rightBtnStr = "确认收货";
                break;
        }
        txtOrderStatus.setText(titleStr);
        txtLeft.setText(leftBtnStr);
        txtRight.setText(rightBtnStr);
        // The status icon is loaded only when its ImageView is visible. Nothing in this method
        // changes that view's visibility.
        if (imgDiliveryStatus.getVisibility() == View.VISIBLE)
            Glide.with(mContext)
                    .load(imgId)
                    .into(imgDiliveryStatus);
        Glide.with(mContext).load(mOrderDetail.getExtend_store().getStore_avatar())
                .placeholder(R.mipmap.store_icon_default)
                .into(imgStoreIcn);
        //预计送达时间
        if (TextUtils.isEmpty(mOrderDetail.getEstimatedTime()))
            mOrderDetail.setEstimatedTime("00:00");
        // The last five characters, the HH:mm time, are coloured. Example: "预计送达12:30" has length
        // 9, so the span covers 4 to 9.
        SpannableString str = new SpannableString("预计送达" + mOrderDetail.getEstimatedTime());
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_estimate_time)),
                str.length() - 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTime.setText(str);

        // The courier card is visible only for statuses 3–5. There it shows a fixed courier image,
        // the logistics member name and a fixed rating of 5.
        if (rlDiliveryStatus.getVisibility() == View.VISIBLE) {
            Glide.with(mContext)
                    .load(R.mipmap.marker_delivery)
                    .asBitmap()
                    .placeholder(R.mipmap.load_error)
                    .transform(new GlideCircleTransform(mContext))
                    .into(imgDiliverymanIcn);
            txtDiliverymanName.setText(mOrderDetail.getExtend_logistics().getMember_name());
            diliverymanRatingBar.setRating(5);
        }

        //活动
        if (mOrderDetail.getExtend_order_common() != null && mOrderDetail.getExtend_order_common().getCoupon_info() != null
                && mOrderDetail.getExtend_order_common().getCoupon_info().size() > 0) {
            llActivityContainer.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getCoupon_info()) {
                OrderDetailThreeAct.createActivityItem(mContext, info, llActivityContainer);
            }
        }

        //其他费用
        if (mOrderDetail.getExtend_order_common() != null && mOrderDetail.getExtend_order_common().getOverhead_info() != null
                && mOrderDetail.getExtend_order_common().getOverhead_info().size() > 0) {
            llOtherCosts.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getOverhead_info()) {
                OrderDetailThreeAct.createCostsItem(mContext, info, llOtherCosts);
            }
        }

        //订单详情
        txtAddressee.setText(mOrderDetail.getExtend_order_common().getReciver_name() + "  "
                + mOrderDetail.getBuyer_phone());
        txtDeliveryAddress.setText(mOrderDetail.getExtend_order_common().getReciver_info().getAddress());
        txtDeliveryProvider.setText(mOrderDetail.getShipping_type());
        txtOrderSn.setText(mOrderDetail.getOrder_sn());
        txtCreatOrderTime.setText(DateUtil.getDateStrByTimeMillis(mOrderDetail.getAdd_time()));
        payWay.setText(mOrderDetail.getPayment_name());

        //goods列表
        setUpGoodsList();
        //合计金额
        setMoneyTotal();

    }

    /**
     * The original price is the discount plus the amount paid. A non-zero discount makes it differ
     * from order_amount, which switches to the two-line layout with a discount line.
     */
    private void setMoneyTotal() {
        // Example: a discount of 5 and an amount of 20 give a total of 25. The first line then
        // shows 25 with the item count, and txtPayE shows the amount paid and the discount.
        double moneyTotal = mOrderDetail.getExtend_order_common().getFavorablePrice() + mOrderDetail.getOrder_amount();
        if (mOrderDetail.getOrder_amount() != moneyTotal) {
            String str = new String("共¥ " + CommonUtil.ReserveDecimal(moneyTotal) + " 共" + mOrderDetail.getGoods_total_num() + "件商品");
            String strPay = new String("实付¥ " + mOrderDetail.getOrder_amount()
                    + " 已优惠¥" + CommonUtil.ReserveDecimal(mOrderDetail.getExtend_order_common().getFavorablePrice()));
            // index1 is just past "¥" and index2 is the second "共". The 24dp span therefore covers
            // the amount and its surrounding spaces, and the main colour covers everything before
            // the item count.
            int index1 = str.indexOf("¥") + 1;
            int index2 = str.lastIndexOf("共");
            SpannableString spanStr = new SpannableString(str);
            spanStr.setSpan(new AbsoluteSizeSpan(24, true), index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)),
                    0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(spanStr);
            //已优惠的
            txtPayE.setVisibility(View.VISIBLE);
            otherCostsDiver.setVisibility(View.VISIBLE);
            SpannableString spanStrPay = new SpannableString(strPay);
            // payIndex1 is just past "¥" and payIndex2 is at "已". The 22dp orange span covers "¥"
            // plus the paid amount, and the label before it gets the main colour.
            int payIndex1 = strPay.indexOf("¥") + 1;
            int payIndex2 = strPay.lastIndexOf("已");
            spanStrPay.setSpan(new AbsoluteSizeSpan(22, true), payIndex1, payIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrPay.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_orange)),
                    payIndex1 - 1, payIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrPay.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)),
                    0, payIndex1 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtPayE.setText(spanStrPay);
        } else {
            // With no discount, the single line uses the main colour for the label and orange for
            // "¥" through the amount.
            txtPayE.setVisibility(View.GONE);
            otherCostsDiver.setVisibility(View.GONE);
            String str = new String("共付¥ " + CommonUtil.ReserveDecimal(moneyTotal) + " 共" + mOrderDetail.getGoods_total_num() + "件商品");
            int index1 = str.indexOf("¥") + 1;
            int index2 = str.lastIndexOf("共");
            SpannableString spanStr = new SpannableString(str);
            spanStr.setSpan(new AbsoluteSizeSpan(24, true), index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)),
                    0, index1 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_orange)),
                    index1 - 1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(spanStr);
        }
    }

    private void setUpGoodsList() {
        // The header is inflated and added to the XRecyclerView only once. Later binds reuse it,
        // so repeated loads do not stack headers.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.goods_list_header, null);
            ImageView headerImg = (ImageView) headerView.findViewById(R.id.img_store);
            TextView storeName = (TextView) headerView.findViewById(R.id.txt_store_name);
            TextView orderType = (TextView) headerView.findViewById(R.id.txt_order_type);

            Glide.with(mContext)
                    .load(mOrderDetail.getExtend_store().getStore_avatar())
                    .asBitmap()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.load_error)
                    .into(headerImg);

            storeName.setText(mOrderDetail.getExtend_store().getStore_name());
            // since_hand 0 marks a delivery order with an orange tag. Any other value gets the
            // green self-pickup tag.
            if (mOrderDetail.getSince_hand() == 0) {
                orderType.setText("小龟配送");
                orderType.setBackgroundResource(R.drawable.storke_bg_orange);
                orderType.setTextColor(mContext.getResources().getColor(R.color.orange_red));
            } else {
                orderType.setText("自提购买");
                orderType.setBackgroundResource(R.drawable.storke_bg_green);
                orderType.setTextColor(mContext.getResources().getColor(R.color.green_new));
            }
            rvOrderGoods.addHeaderView(headerView);
        }
        title.setText(mOrderDetail.getExtend_store().getStore_name());
        // Tapping the header opens the store page. store_id is parsed with Integer.parseInt, so
        // non-numeric text throws NumberFormatException. The fast-double-click guard stops a
        // second tap from opening the page twice.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick())
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext,
                            v, Integer.parseInt(mOrderDetail.getStore_id()));
            }
        });
        rvOrderGoods.setLoadingMoreEnabled(false);
        rvOrderGoods.setPullRefreshEnabled(false);
        List<extend_order_goods> data = mOrderDetail.getExtend_order_goods();
        // Sets the expand label from the raw list size. setGoodsListHeight then sets the label
        // again and decides whether it is shown at all.
        if (data.size() > 3) {
            txtMore.setText("展开更多");
            moreDiver.setVisibility(View.VISIBLE);
        } else {
            txtMore.setText("收起");
            moreDiver.setVisibility(View.GONE);
        }
        setGoodsListHeight(data);
    }

    /**
     * A layout manager with scrolling turned off stops the list from scrolling inside the outer
     * scroll view. The list is sized explicitly instead.
     */
    private void setGoodsListHeight(List goodsList) {
        NoScrollManager manager = new NoScrollManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setScrollEnabled(false);
        rvOrderGoods.setLayoutManager(manager);
        rvOrderGoods.setAdapter(adapter = new OrderGoodsListAdapter(mContext, R.layout.order_goods_item_new,
                goodsList));
        int totalHeight;
        // More than 3 goods start collapsed at the header plus 3 rows. Example: 5 goods start at
        // 47 + 3×77 = 278dp and expand to 47 + 5×77 = 432dp in goodsOpenAnimation. With 3 or fewer
        // goods, the list is shown in full and the toggle is hidden.
        if (adapter.getItemCount() > 3) {
            totalHeight = headerViewHeight + itemGoodsHeight * 3;
            txtMore.setVisibility(View.VISIBLE);
            txtMore.setText("展开更多");
        } else {
            totalHeight = headerViewHeight + itemGoodsHeight * adapter.getItemCount();
            txtMore.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        params.height = totalHeight;
        rvOrderGoods.setLayoutParams(params);

    }

    /**
     * 初始化地图上的商家和收货地址标记
     */
    private void initMarket(OrderDetail mOrderDetail) {
        //收货地址
        toLocation = new LatLng(mOrderDetail.getExtend_order_common().getReciver_info().getLatitude(),
                mOrderDetail.getExtend_order_common().getReciver_info().getLongitude());
        //商店
        storeLocation = new LatLng(mOrderDetail.getExtend_store().getLatitude(), mOrderDetail.getExtend_store().getLongitude());
        // Both marker icons are built in Glide callbacks. Each marker is added only when its image
        // is ready, and the two can arrive in either order after the camera fit below.
        Glide.with(mContext)
                .load(mOrderDetail.getExtend_store().getStore_avatar())
                .asBitmap()
                .placeholder(R.drawable.shop_select)
                .override(100, 100)
                .transform(new GlideCircleTransform(mContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.market_bg_small);
                        Bitmap icon = createMarkerBmp(bitmap, resource, 10, 100);
                        MarkerOptions fromMarker = new MarkerOptions();
                        fromMarker.position(storeLocation);
                        fromMarker.draggable(false);
                        fromMarker.icon(BitmapDescriptorFactory.fromBitmap(icon));
                        aMap.addMarker(fromMarker);
                    }
                });

        //目的地地址
        Glide.with(mContext)
                .load(ApiManager.getInstance().getLocalUserProfilePO().getAvatar())
                .asBitmap()
                .placeholder(R.drawable.nc_icon_member)
                .override(80, 80)
                .transform(new GlideCircleTransform(mContext))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.market_bg_small);
                        Bitmap icon = createMarkerBmp(bitmap, resource, 10, 100);
                        MarkerOptions toMarker = new MarkerOptions();
                        toMarker.position(toLocation);
                        toMarker.draggable(false);
                        toMarker.icon(BitmapDescriptorFactory.fromBitmap(icon));
                        aMap.addMarker(toMarker);
                    }
                });
        // The camera is fitted to store and destination right away. getLocationByIdSuccess fits
        // again once the courier's first fix arrives.
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(storeLocation);
        latLngs.add(toLocation);
        zoomToSpan(latLngs);
        //如果是配送状态，开始准备获取配送员的坐标
        if (mOrderDetail.getOrderStatus() > 2) {
            myHandler = new MyHandler(this);
            myHandler.sendEmptyMessage(0);
        }
    }

    @OnClick({R.id.txt_left, R.id.txt_right, R.id.back, R.id.txt_more,
            R.id.img_service, R.id.img_diliveryman_tel, R.id.img_diliveryman_message,
            R.id.txt_call_shops, R.id.img_close})
    public void onViewClicked(View view) {
        // A single ButterKnife handler for every button. The phone and message actions read the
        // store or logistics data of the loaded order.
        switch (view.getId()) {
            case R.id.txt_left:
                leftBtnClick();
                break;
            case R.id.txt_right:
                rightBtnClick();
                break;
            case R.id.back:
                back();
                break;
            case R.id.txt_more:
                handleDoMore();
                break;
            case R.id.img_service:
                AppUtil.call(mContext, "4000000000");
                break;
            case R.id.img_diliveryman_tel:
                CommonUtil.callPhone(mContext, mOrderDetail.getExtend_logistics().getMobile());
                break;
            case R.id.img_diliveryman_message:
                goToMessage();
                break;
            case R.id.txt_call_shops:
                AppUtil.call(mContext, mOrderDetail.getExtend_store().getStore_phone());
                break;
            case R.id.img_close:
                closeAnimation();
                break;
        }
    }

    /**
     * Chat needs a logged-in user. The courier's member id is compared with the value stored under
     * "JPUSH_KEY", and if they are equal a toast is shown instead. The member id is the RongIM
     * private conversation target, and the member name is its title.
     */
    private void goToMessage() {
        if (ApiManager.getInstance().isLogin()) {
            String user_id = getSp("JPUSH_KEY");
            if (!TextUtils.equals(mOrderDetail.getExtend_logistics().getMember_id(), user_id)) {
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                        "" + mOrderDetail.getExtend_logistics().getMember_id(), mOrderDetail.getExtend_logistics().getMember_name());
            } else ShowToast("不能跟自己聊天");
        } else ShowToast("请先登录");
    }

    /**
     * Uses the current list height as the state: taller than the collapsed size means expanded, so
     * it collapses, and otherwise it expands. The label is set right away, before the animation
     * runs.
     */
    private void handleDoMore() {
        //展开和收起商品列表
        int faceHeight = headerViewHeight + itemGoodsHeight * 3;
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        if (params.height > faceHeight) {
            goodsCloseAnimation();
            txtMore.setText("展开更多");
        } else {
            goodsOpenAnimation();
            txtMore.setText("收起");
        }
    }

    /**
     * Every listed status opens the same popup. refundOrder itself decides from the state text
     * whether to ask for refund or return reasons.
     */
    private void leftBtnClick() {
        switch (mOrderDetail.getOrderStatus()) {
            // 退款
            case 0:
            case 1:
            case 2:
                refundOrder();
                break;
            //退货
            case 3:
            case 4:
            case 5:
                refundOrder();
                break;
        }

    }

    /**
     * Status 0 calls the store. Statuses 1–2 confirm before sending a rush request. Statuses 3–5
     * confirm receipt, and confirmSuccess then leaves for OrderDetailThreeAct.
     */
    private void rightBtnClick() {
        switch (mOrderDetail.getOrderStatus()) {
            //联系商家
            case 0:
                AppUtil.call(mContext, mOrderDetail.getExtend_store().getStore_phone());
                break;
            //催单
            case 1:
            case 2:
                // The urge request runs only after the user confirms in the dialog. The loading
                // dialog opened here is dismissed in urgeSuccess and urgeFailed.
                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("您确定催促商家发货？")
                        .setTxtLeft("否", null)
                        .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {
                                ToastUtil.showLodingDialog(mContext, "正催促");
                                detailPresenter.orderUrge(orderId);
                            }
                        }).createDialog(getActivity()).show();

                break;
            //确认收货
            case 3:
            case 4:
            case 5:
                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("您确定收到货了吗？")
                        .setTxtLeft("否", null)
                        .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {
                                // confirmOrder takes the id as an int, so orderId must be numeric
                                // text.
                                detailPresenter.confirmOrder(Integer.parseInt(orderId));
                            }
                        }).createDialog(getActivity()).show();
                break;
        }
    }


    @Override
    public void onScrollChanged(CustomScrollView mCustomScrollView, int l, int t, int oldl, int oldt) {
        // Fade progress is the scroll offset over the spacer height, capped at 1. Example: a 600px
        // scroll with a 1200px spacer gives 0.5, so the overlay, toolbar and title are at half
        // opacity and the button backgrounds drop to 0.2.
        float scale = mCustomScrollView.getScrollY() * 1.0f / tranViewHeight;
        if (scale > 1) scale = 1;
        orderDetailOverlay.setAlpha(scale);
        topBarBg.setAlpha(scale);
        title.setAlpha(scale);
        backBg.setAlpha((1 - scale) * 0.4f);
        imgServiceBg.setAlpha((1 - scale) * 0.4f);
    }

    /**
     * Returns true while the touch is above the bottom of the transparent spacer, the part of the
     * screen where the map shows through.
     */
    @Override
    public boolean isIntercept(MotionEvent event) {
        transparentView.getLocationOnScreen(locationOnScreen);
        return event.getY() < locationOnScreen[1] + tranViewHeight;
    }

    /**
     * Any tap on the map opens the full-screen map view.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        expandAnimation();
    }

    /**
     * Returning null here lets AMap draw its default frame around the view that getInfoContents
     * returns.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The inflated layout is cast to TextView in render, so its root must be a TextView. Its
        // text is the marker's snippet, which getLocationByIdSuccess sets to the distance label.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.custom_info_window, null);
        }
        render(marker, (TextView) infoWindow);
        return infoWindow;
    }

    private void render(Marker marker, TextView view) {
        view.setText(marker.getSnippet());
    }

    /**
     * Called by MyHandler on every poll. The result arrives in getLocationByIdSuccess or
     * getLocationByIdFailed.
     */
    public void getLocationOfDelivery() {
        detailPresenter.getLocationOfDelivery(mOrderDetail.getExtend_logistics().profileId);
    }

    /**
     * Static, with a weak reference, so the queued messages do not keep the activity alive. Each
     * message triggers one courier request and queues the next one 10,000 ms later, which makes a
     * loop that only onDestroy's removeMessages ends.
     */
    public static class MyHandler extends Handler {
        WeakReference<OrderDetailTwoAct> activityRef;

        MyHandler(OrderDetailTwoAct activity) {
            this.activityRef = new WeakReference<OrderDetailTwoAct>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderDetailTwoAct act = activityRef.get();
            if (activityRef != null) {
                try {
                    act.getLocationOfDelivery();
                    sendEmptyMessageDelayed(0, 10000);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scrolls the sheet to the top, then grows the spacer from its current height to the full
     * screen height. At the start the camera centres at zoom 16 on the courier, or on the store if
     * no fix has arrived yet. At the end the sheet and overlay are hidden and the close button is
     * shown.
     */
    private void expandAnimation() {
        scrollView.smoothScrollTo(0, 0);
        ViewGroup.LayoutParams params = transparentView.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(params.height, JUtils.getScreenHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = transparentView.getLayoutParams();
                params.height = h;
                transparentView.setLayoutParams(params);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                CameraUpdate cameraUpdate;
                if (deliveryLocation != null)
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(deliveryLocation, 16);
                else
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(storeLocation, 16);
                aMap.animateCamera(cameraUpdate);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrollView.setVisibility(View.GONE);
                orderDetailOverlay.setVisibility(View.GONE);
                imgClose.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * The reverse of expandAnimation. The sheet and the close button are switched at the start so
     * the sheet rises as the spacer shrinks back to tranViewHeight. The camera is refitted to the
     * destination, the store and, if known, the courier, and the overlay returns at the end.
     */
    private void closeAnimation() {
        scrollView.smoothScrollTo(0, 0);
        ViewGroup.LayoutParams params = transparentView.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(params.height, tranViewHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = transparentView.getLayoutParams();
                params.height = h;
                transparentView.setLayoutParams(params);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                imgClose.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                List<LatLng> latLngs = new ArrayList<LatLng>();
                if (deliveryLocation != null)
                    latLngs.add(deliveryLocation);
                latLngs.add(toLocation);
                latLngs.add(storeLocation);
                zoomToSpan(latLngs);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                orderDetailOverlay.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Animates the goods list down to the header plus three rows, the same size setGoodsListHeight
     * uses for the collapsed state.
     */
    private void goodsCloseAnimation() {
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        int faceHeight = headerViewHeight + itemGoodsHeight * 3;
        ValueAnimator animator = ValueAnimator.ofInt(params.height, faceHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
                params.height = h;
                rvOrderGoods.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Animates the goods list up to the header plus every row. adapter.getItemCount counts goods
     * only, since the header is added to the XRecyclerView itself.
     */
    private void goodsOpenAnimation() {
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        int totalHeight = headerViewHeight + itemGoodsHeight * adapter.getItemCount();
        ValueAnimator animator = ValueAnimator.ofInt(params.height, totalHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
                params.height = h;
                rvOrderGoods.setLayoutParams(params);
            }
        });
        animator.start();
    }


    /**
     * Scales the icon to the background width minus 12px and centres it horizontally 6px from the
     * top. The background is then drawn over it, so the frame sits on top. Example: a 100px
     * background and an 80px icon give a scale of 1.1, an 88px icon and an x offset of 6.
     */
    private Bitmap createMarkerBmp(Bitmap bg, Bitmap ico, float top, int width) {
        float scale = (bg.getWidth() - 12) * 1.0f / ico.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(ico, 0, 0, ico.getWidth(), ico.getHeight(), matrix, true);
        Bitmap alterBitmap = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(),
                bg.getConfig());
        Canvas canvas = new Canvas(alterBitmap);
        Paint paint = new Paint();
        paint.setColor(0xff000000);
        canvas.drawBitmap(resizeBmp, (bg.getWidth() - resizeBmp.getWidth()) / 2, 6, paint);
        canvas.drawBitmap(bg, 0, 0, paint);
        return alterBitmap;
    }


    /**
     * Statuses with one of these six state texts are shown by OrderDetailThreeAct instead, so this
     * screen opens it and finishes. A null state text would throw, because switch on a String
     * calls equals on it.
     */
    public void goRightDetail(Context mContext, String orderDesc, String orderId) {
        switch (orderDesc) {
            case "退款中":
            case "仲裁中":
            case "退款失败":
            case "已取消":
            case "已退款":
            case "已完成":
                OrderDetailThreeAct.comeHere(mContext, orderId);
                // finish() does not return from the caller, so getOrderDetailSuccess still goes on
                // to build markers and views for this screen after the hand-off.
                finish();
                break;

        }
    }

    //申请退款或者退货
    private void refundOrder() {
        // Builds the popup here but does not show it. It is shown by reasonListChange once the
        // presenter returns the reason list.
        final String stateDesc = mOrderDetail.getState_desc();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_reason, null);
        popupWindowHelper = new PopupWindowHelper(view);
        ListView listView = (ListView) view.findViewById(R.id.mRefundListView);
        Button submit = (Button) view.findViewById(R.id.submit);
        final EditText text = (EditText) view.findViewById(R.id.edittext);
        final TextView title = (TextView) view.findViewById(R.id.title);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        refundAdapter = new NewAllOrderFragment.MyAdapter(mContext, mReasonData);
        listView.setAdapter(refundAdapter);
        // Single choice: every reason is unchecked, then the tapped one is checked. Its id and
        // text are stored for the submit button.
        refundAdapter.setOnCheck(new NewAllOrderFragment.MyAdapter.OnCheck() {
            @Override
            public void onCheck(int pos) {
                for (RefundReason reason : mReasonData) {
                    reason.setChecked(false);
                }
                mReasonData.get(pos).setChecked(true);
                refundAdapter.notifyDataSetChanged();
                reason_id = mReasonData.get(pos).getReason_id();
                reason_info = mReasonData.get(pos).getReason_info();
            }
        });
        String msg;
        // Because && binds tighter than ||, the status-below-3 check applies only to the third
        // string. The first two state texts always load refund reasons, and every other case loads
        // return reasons.
        if ("待接单".equals(stateDesc) || "待发货".equals(stateDesc) || "待收货".equals(stateDesc) && mOrderDetail.getOrderStatus() < 3) {
            detailPresenter.orderRefundReason();
            msg = "退款原因";
            title.setText(msg);
        } else {
            detailPresenter.orderReturnsReason();
            msg = "退货原因";
            title.setText(msg);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });
        final String s = msg;
        // Submit requires a chosen reason text, and otherwise asks for one using the popup's
        // title. The request type is decided here from the first two state texts only: they send a
        // refund, and anything else sends a return with a numeric order id.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    if (popupWindowHelper.isShowing()) {
                        popupWindowHelper.dismiss();
                    }
                    buyer_message = text.getText().toString();
                    if (!TextUtils.isEmpty(reason_info)) {
                        if ("待接单".equals(mOrderDetail.getState_desc()) || "待发货".equals(mOrderDetail.getState_desc())) {
                            detailPresenter.orderRefund(orderId, reason_info, buyer_message);
                        } else {
                            detailPresenter.orderReturns(Integer.parseInt(orderId),
                                    reason_id, reason_info, buyer_message);
                        }
                    } else {
                        ShowToast("请选择" + s);
                    }
                }
            }
        });
    }

    /**
     * Replaces the shared list in place and then opens the popup from the bottom. It relies on
     * refundOrder having created refundAdapter and popupWindowHelper first.
     */
    private void reasonListChange(List<RefundReason> newReasonList) {
        mReasonData.clear();
        mReasonData.addAll(newReasonList);
        refundAdapter.setData(mReasonData);
        refundAdapter.notifyDataSetChanged();
        popupWindowHelper.showFromBottom(orderDetailContainer);
    }

    @Override
    public void getLocationByIdSuccess(AppPO<LogisticLocation> po) {
        // An empty or missing response leaves the marker where it was. The next poll tries again.
        if (po == null || po.getData() == null || po.getData().coordinates == null || po.getData().coordinates.size() == 0)
            return;
        // The coordinates list holds longitude at index 0 and latitude at index 1.
        deliveryLocation = new LatLng(po.getData().coordinates.get(1), po.getData().coordinates.get(0));
        // The courier marker and the three-point camera fit are made only on the first fix. Later
        // fixes only move the existing marker and update its label.
        if (staffmarker == null) {
            Bitmap marketDelivery = BitmapFactory.decodeResource(getResources(), R.mipmap.marker_delivery);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.market_bg_big);
            Bitmap icon = createMarkerBmp(bitmap, marketDelivery, 10, 140);
            MarkerOptions toMarker = new MarkerOptions();
            toMarker.position(deliveryLocation);
            toMarker.draggable(false);
            toMarker.icon(BitmapDescriptorFactory.fromBitmap(icon));
            staffmarker = aMap.addMarker(toMarker);
            List<LatLng> latLngs = new ArrayList<LatLng>();
            latLngs.add(deliveryLocation);
            latLngs.add(toLocation);
            latLngs.add(storeLocation);
            zoomToSpan(latLngs);
        }
        // Up to status 3 the label gives the straight-line distance to the store, and after that
        // the distance to the destination. AMap returns metres as a float, and the cast truncates
        // them.
        if (mOrderDetail.getOrderStatus() <= 3) {
            int distance = (int) AMapUtils.calculateLineDistance(deliveryLocation, storeLocation);
            staffmarker.setSnippet("距商家" + distance + "m");
        } else {
            int distance = (int) AMapUtils.calculateLineDistance(deliveryLocation, toLocation);
            staffmarker.setSnippet("距目的地" + distance + "m");
        }
        staffmarker.setPosition(deliveryLocation);
        staffmarker.showInfoWindow();

    }

    @Override
    public void getLocationByIdFailed(AppPO<LogisticLocation> po) {

    }

    @Override
    public void againSuccess(AppPO<Void> po) {

    }

    @Override
    public void againFailed(AppPO<Void> po) {

    }

    @Override
    public void CancelOrderFailedCB(AppPO<Void> po) {

    }

    @Override
    public void CancelOrderSuccessCB(AppPO<Void> po) {

    }

    @Override
    public void confirmSuccess(AppPO<Void> po) {
        // All three success paths post the same EventBus event, open OrderDetailThreeAct for this
        // order and close this screen.
        EventBus.getDefault().post(new OrderMsgBean(10086));
        OrderDetailThreeAct.comeHere(mContext, mOrderDetail.getOrder_id());
        finish();
    }

    @Override
    public void confirmFailed(AppPO<Void> po) {

    }

    @Override
    public void refundReasonSuccess(AppPO<List<RefundReason>> po) {
        reasonListChange(po.getData());
    }

    @Override
    public void refundReasonFailed(AppPO<List<RefundReason>> po) {

    }

    @Override
    public void returnReasonSuccess(AppPO<List<RefundReason>> po) {
        reasonListChange(po.getData());
    }

    @Override
    public void returnReasonFailed(AppPO<List<RefundReason>> po) {

    }

    @Override
    public void getOrderDetailSuccess(AppPO<OrderDetail> po) {
        // The loading state is cleared even when the response reports failure. In that case
        // nothing is bound and the sheet stays empty.
        loadService.showSuccess();
        if (po.isSucceeded()) {
            mOrderDetail = po.getData();
            // The redirect check runs before markers and views are built. initMarket runs before
            // setUpView, so polling can start before the sheet is filled.
            goRightDetail(mContext, mOrderDetail.getState_desc(), mOrderDetail.getOrder_id());
            initMarket(mOrderDetail);
            setUpView(mOrderDetail);

        }
    }

    @Override
    public void getOrderDetailFailed(AppPO<OrderDetail> po) {
        // A network failure shows the timeout page, and its reload listener repeats the request.
        loadService.showCallback(TimeoutCallback.class);
    }

    @Override
    public void fundSuccess(AppPO<Void> po) {
        EventBus.getDefault().post(new OrderMsgBean(10086));
        OrderDetailThreeAct.comeHere(mContext, mOrderDetail.getOrder_id());
        finish();
    }

    @Override
    public void fundFailed(AppPO<Void> po) {

    }

    @Override
    public void returnsSuccess(AppPO<Void> po) {
        EventBus.getDefault().post(new OrderMsgBean(10086));
        OrderDetailThreeAct.comeHere(mContext, mOrderDetail.getOrder_id());
        finish();
    }

    @Override
    public void returnsFailed(AppPO<Void> po) {

    }

    @Override
    public void urgeSuccess(AppPO<Void> po) {
        // Dismisses the loading dialog opened before orderUrge, then confirms the rush request
        // with a toast.
        ToastUtil.dissMissDialog();
        ToastUtil.showToast(mContext, "已经帮你催促商家发货");
    }

    @Override
    public void urgeFailed(AppPO<Void> po) {
        // Only the loading dialog is closed. No message is shown on failure.
        ToastUtil.dissMissDialog();
    }
}
