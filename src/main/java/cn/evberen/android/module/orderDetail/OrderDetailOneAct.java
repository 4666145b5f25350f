/*
 * Shows one buyer order whose state is still before delivery or pickup, and drives the actions
 * allowed in that state. onCreate reads the order id from the intent, attaches an
 * OrderDetailPresenter and asks it for the order; the presenter answers through the OrderView
 * callbacks, and getOrderDetailSuccess stores the result in mOrderDetail, may hand off to another
 * detail screen, then calls setUpView to fill the page from state_desc and since_hand. Every
 * button handler reads mOrderDetail, so clicks are only meaningful after a successful load.
 * Actions that change the order post an OrderMsgBean on EventBus, open OrderDetailThreeAct and
 * finish this screen.
 */
package cn.evberen.android.module.orderDetail;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.BaseAppcomatActivity;
import cn.evberen.android.activity.PayStyleActivity;
import cn.evberen.android.bean.BuyerOrderList;
import cn.evberen.android.bean.CouponInfoBean;
import cn.evberen.android.bean.LogisticLocation;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.RefundReason;
import cn.evberen.android.bean.SuborderList;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.module.buyerOrder.NewAllOrderFragment;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.Dialogs;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.util.ToastUtils;
import cn.evberen.android.view.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待接单，待拼团，待付款，待验货，拣货中，待自提
 */
public class OrderDetailOneAct extends BaseAppcomatActivity implements OrderView {

    @BindView(R.id.back)
    TextView back;
    @BindView(com.xgkp.android.R.id.title)
    TextView title;
    @BindView(R.id.img_dilivery_status)
    ImageView imgDiliveryStatus;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_two_btn)
    LinearLayout llTwoBtn;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_center)
    TextView txtCenter;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.order_status)
    RelativeLayout orderStatus;
    @BindView(R.id.top_tool_bar)
    RelativeLayout topToolBar;
    @BindView(R.id.integral_ad_img)
    ImageView integralAdImg;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_title1)
    TextView txtTitle1;
    @BindView(R.id.txt_addressee)
    TextView txtAddressee;
    @BindView(R.id.txt_title2)
    TextView txtTitle2;
    @BindView(R.id.txt_delivery_provider)
    TextView txtDeliveryProvider;
    @BindView(R.id.txt_title3)
    TextView txtTitle3;
    @BindView(R.id.txt_delivery_address)
    TextView txtDeliveryAddress;
    @BindView(R.id.txt_order_sn)
    TextView txtOrderSn;
    @BindView(R.id.txt_creat_order_time)
    TextView txtCreatOrderTime;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.rv_order_goods)
    XRecyclerView rvOrderGoods;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.ll_activity_container)
    LinearLayout llActivityContainer;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.vs_qrCode)
    ViewStub vsQrCode;
    @BindView(R.id.txt_money_total)
    TextView txtMoneyTotal;
    @BindView(R.id.ll_other_costs)
    LinearLayout llOtherCosts;
    @BindView(R.id.more_diver)
    View moreDiver;
    @BindView(R.id.txt_pay_e)
    TextView txtPayE;
    @BindView(R.id.other_costs_diver)
    View otherCostsDiver;
    @BindView(R.id.order_detail_container)
    LinearLayout orderDetailContainer;

    /**
     * Wraps the scroll view so LoadSir can swap in loading and error pages; its reload listener
     * re-requests the order.
     */
    private LoadService loadService;
    private Context mContext;
    private OrderDetailPresenter detailPresenter;
    private String orderId;
    /**
     * Latest order returned by the presenter; replaced on every successful load, including the
     * reload after payment.
     */
    private OrderDetail mOrderDetail;
    /**
     * Optional list-row bean read from the intent; only goRightDetail and cancelOrder use it, and
     * it may be null.
     */
    private BuyerOrderList orderInfo;
    /**
     * Store header added to the goods list once and reused on later refreshes, so reloading does
     * not stack duplicate headers.
     */
    private View headerView;
    /**
     * Pixel heights of the store header (47dp) and of one goods row (77dp); the list height is
     * computed from them rather than measured.
     */
    private int headerViewHeight;
    private int itemGoodsHeight;
    private CommonAdapter adapter;

    /**
     * Opens the detail screen for an order id without the first-open flag, so no points dialog is
     * shown.
     */
    public static void comeHere(Context mContext, String orderId) {
        Intent mIntent = new Intent(mContext, OrderDetailOneAct.class);
        mIntent.putExtra("orderId", orderId);
        mContext.startActivity(mIntent);
    }

    /**
     * Set from the intent inside setUpView, so it stays true for every reload of a screen opened
     * through comeHereFirst.
     */
    private boolean isFirstOpen;

    /**
     * Same as comeHere but marks the first opening, which lets setUpView show the earned-points
     * dialog when gain_point is above zero.
     */
    public static void comeHereFirst(Context mContext, String orderId) {
        Intent mIntent = new Intent(mContext, OrderDetailOneAct.class);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("isFirstOpen", true);
        mContext.startActivity(mIntent);
    }


    /**
     * 根据所在页面的状态描述跳转到详情页面
     * 待接单，待付款，待拼团，待验货，拣货中，待自提 -- here
     * 待收货，待发货-- orderDetailTwo
     * 退款中，退货中，仲裁中，退款失败，退货失败,已取消,已退款，已退货，已完成 -- orderDetailThree
     *
     * @param mContext
     * @param orderDesc 订单状态描述  待付款
     * @param orderId   订单编号
     */
    public static void goToDetail(Context mContext, String orderDesc, String orderId) {
        // Ignores a second tap arriving too quickly, so one tap opens at most one detail screen.
        if (ClickUtils.isFastDoubleClick()) return;
        // A status text that matches no case opens nothing; orderDesc must not be null, because a
        // switch on a null String throws NullPointerException.
        switch (orderDesc) {
            case "待接单":
            case "待付款":
            case "待拼团":
            case "待验货":
            case "拣货中":
            case "待自提":
                comeHere(mContext, orderId);
                break;
            case "待收货":
            case "待发货":
                OrderDetailTwoAct.comeHere(mContext, orderId);
                break;
            case "退款中":
            case "退货中":
            case "仲裁中":
            case "退款失败":
            case "退货失败":
            case "已取消":
            case "已退款":
            case "已退货":
            case "已完成":
                OrderDetailThreeAct.comeHere(mContext, orderId);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_not_access);
        ButterKnife.bind(this);
        mContext = this;
        // Null unless the caller added an "orderInfo" extra.
        orderInfo = (BuyerOrderList) getIntent().getSerializableExtra("orderInfo");
        // From KitKat on the status bar is made translucent and the content draws under it; on
        // older versions the toolbar's top margin is removed instead, because the status bar still
        // takes its own space there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topToolBar.getLayoutParams();
            params.topMargin = 0;
            topToolBar.setLayoutParams(params);
        }
        // Converts the fixed dp sizes to pixels once; setGoodsListHeight and the expand/collapse
        // animations all use these two values.
        headerViewHeight = JUtils.dip2px(47);
        itemGoodsHeight = JUtils.dip2px(77);
        orderId = getIntent().getStringExtra("orderId");
        detailPresenter = new OrderDetailPresenter();
        // The presenter has to be attached before the first request, because its results come back
        // through this activity's OrderView methods.
        detailPresenter.attachView(this, mContext);
        // Registering replaces the scroll view with LoadSir's default page; on an error page a tap
        // shows the loading page and sends the same request again.
        loadService = LoadSir.getDefault().register(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                detailPresenter.getOrderInfoByOrderId(orderId);
            }
        });
        // First load; the result arrives in getOrderDetailSuccess or getOrderDetailFailed.
        detailPresenter.getOrderInfoByOrderId(orderId);
    }

    /**
     * 设置界面UI显示
     *
     * @param mOrderDetail
     */
    private void setUpView(final OrderDetail mOrderDetail) {
        // setUpView runs again after each reload, so the payment countdown from the previous run
        // is stopped before a new one may start.
        if (remainTimeAnimator != null) {
            remainTimeAnimator.cancel();
            remainTimeAnimator = null;
        }
        // The banner image is shown only when the order carries a banner URL; otherwise the view
        // is removed from the layout.
        if (!TextUtils.isEmpty(mOrderDetail.getOrder_banner())) {
            integralAdImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mOrderDetail.getOrder_banner())
                    .into(integralAdImg);
        } else {
            integralAdImg.setVisibility(View.GONE);
        }
        // The points dialog appears only for screens opened through comeHereFirst and only when
        // the order earned more than zero points.
        isFirstOpen = getIntent().getBooleanExtra("isFirstOpen", false);
        if (isFirstOpen && mOrderDetail.getGain_point() > 0) {
            IntegrationDialog dialog = new IntegrationDialog();
            dialog.setIntegralNum("" + mOrderDetail.getGain_point());
            dialog.show(getSupportFragmentManager().beginTransaction(), "integral");
        }
        title.setText(mOrderDetail.getStore_name());
        // The buyer's note row is hidden when the note is empty.
        if (TextUtils.isEmpty(mOrderDetail.getOrder_msg())) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            txtRemark.setText(mOrderDetail.getOrder_msg());
        }
        // An empty estimated time is replaced with "00:00" so the fixed five-character colour span
        // below still falls on the time.
        if (TextUtils.isEmpty(mOrderDetail.getEstimatedTime()))
            mOrderDetail.setEstimatedTime("00:00");
        SpannableString str = new SpannableString("预计送达" + mOrderDetail.getEstimatedTime());
        // Colours the last five characters: with "00:00" the text has nine characters and the span
        // covers indices 4 to 9, the time only. A time of another length still gets exactly five
        // characters coloured.
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_estimate_time)),
                str.length() - 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTime.setText(str);
        String statusStr = null;
        String leftStr = null;
        String rightStr = null;
        // Chooses the status text and the two button labels from the state description; states
        // with no case leave all three null, and setText(null) shows empty text.
        switch (mOrderDetail.getState_desc()) {
            case "待接单"://待接单
                statusStr = "待接单";
                leftStr = "申请退款";
                rightStr = "联系商家";
                txtLeft.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtRight.setBackgroundResource(R.drawable.rect_radius_green);
                // since_hand picks the fulfilment mode; only mode 0 keeps the status banner, modes
                // 1 and 2 hide it and the delivery-time line. Other values leave both as they are.
                switch (mOrderDetail.getSince_hand()) {
                    case 0://小鹿配送
                        orderStatus.setVisibility(View.VISIBLE);
                        break;
                    case 1://快速购物
                        orderStatus.setVisibility(View.GONE);
                        txtTime.setVisibility(View.GONE);
                        break;
                    case 2://上门自提
                        orderStatus.setVisibility(View.GONE);
                        txtTime.setVisibility(View.GONE);
                        break;
                }
                break;
            case "待付款"://待付款
                txtLeft.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtRight.setBackgroundResource(R.drawable.rect_radius_green);
                statusStr = "待付款";
                leftStr = "取消订单";
                rightStr = "去支付";
                txtLeft.setTextColor(mContext.getResources().getColor(R.color.order_detail_main));
                // Awaiting payment: the delivery-time line is replaced by a countdown of the time
                // left to pay.
                startCheckCodeRemainTime();
                break;
            case "待拼团"://待拼团
                txtLeft.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtRight.setBackgroundResource(R.drawable.rect_radius_green);
                // The group-buy status reads "差N人成团", with N taken from getEndMemberNum of the
                // group-buy extension.
                statusStr = "差" + mOrderDetail.getExtend_pintuan().getEndMemberNum() + "人成团";
                leftStr = "邀友参团";
                rightStr = "取消拼团";
                break;
            case "待收货":
                //待收货
                txtLeft.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtRight.setBackgroundResource(R.drawable.rect_radius_green);
                statusStr = "等待配送员接单";
                leftStr = "申请退货";
                rightStr = "确认收货";
                Glide.with(mContext).load(R.mipmap.order_detaill_bei_completed).into(imgDiliveryStatus);
                break;
            case "待发货"://待发货
                txtLeft.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtRight.setBackgroundResource(R.drawable.rect_radius_green);
                statusStr = "商家在备货中";
                leftStr = "申请退款";
                rightStr = "确认收货";
                Glide.with(mContext).load(R.mipmap.order_detaill_bei_completed).into(imgDiliveryStatus);
                break;
            case "待验货":
                //待验货
                statusStr = "待验货";
                // The order awaiting inspection uses one centre button (refund) in place of the
                // left/right pair and shows a QR code instead of delivery status.
                txtCenter.setVisibility(View.VISIBLE);
                txtCenter.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtCenter.setText("申请退款");
                llTwoBtn.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);
                orderStatus.setVisibility(View.GONE);
                // Inflating the stub adds the QR layout to the hierarchy; img_qr can be found with
                // findViewById only after this call.
                vsQrCode.inflate();
                ImageView img = (ImageView) findViewById(R.id.img_qr);
                Glide.with(mContext).load(mOrderDetail.getQrcode()).into(img);
                break;
            case "拣货中":
                //拣货中
                txtLeft.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtRight.setBackgroundResource(R.drawable.rect_radius_green);
                txtTime.setVisibility(View.GONE);
                orderStatus.setVisibility(View.GONE);
                statusStr = "商家拣货中";
                leftStr = "申请退款";
                rightStr = "联系商家";
                break;
            case "待自提"://待自提
                statusStr = "待自提";
                leftStr = "申请退款";
                rightStr = "联系商家";
                txtLeft.setBackgroundResource(R.drawable.rect_radius_stroke);
                txtRight.setBackgroundResource(R.drawable.rect_radius_green);
                orderStatus.setVisibility(View.GONE);
                txtTime.setVisibility(View.GONE);
                vsQrCode.inflate();
                ImageView imgQR = (ImageView) findViewById(R.id.img_qr);
                Glide.with(mContext).load(mOrderDetail.getQrcode()).into(imgQR);
                break;
        }
        // Applied once after the switch so every case only has to choose the strings.
        txtLeft.setText(leftStr);
        txtRight.setText(rightStr);
        txtOrderStatus.setText(statusStr);
        // The status icon is set after the switch for every state.
        imgDiliveryStatus.setImageResource(R.mipmap.order_status_not_access);
        // Coupon rows are rebuilt only when the order has at least one coupon; with none, the
        // container keeps whatever it already held.
        if (mOrderDetail.getExtend_order_common() != null && mOrderDetail.getExtend_order_common().getCoupon_info() != null
                && mOrderDetail.getExtend_order_common().getCoupon_info().size() > 0) {
            llActivityContainer.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getCoupon_info()) {
                OrderDetailThreeAct.createActivityItem(mContext, info, llActivityContainer);
            }
        }
        // Extra-charge rows follow the same rule: cleared and rebuilt only when the list is
        // non-empty.
        if (mOrderDetail.getExtend_order_common() != null && mOrderDetail.getExtend_order_common().getOverhead_info() != null
                && mOrderDetail.getExtend_order_common().getOverhead_info().size() > 0) {
            llOtherCosts.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getOverhead_info()) {
                OrderDetailThreeAct.createCostsItem(mContext, info, llOtherCosts);
            }
        }
        // Default contact rows; a missing common-info or receiver-info object only skips these
        // lines here, the NullPointerException being caught and printed.
        try {
            txtAddressee.setText(mOrderDetail.getExtend_order_common().getReciver_name() + "  " + mOrderDetail.getBuyer_phone());
            txtDeliveryAddress.setText(mOrderDetail.getExtend_order_common().getReciver_info().getAddress());
            txtDeliveryProvider.setText(mOrderDetail.getShipping_type());
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // Delivery mode 0 shows the recipient address, or the booking time with "送达" appended when
        // one is set. Pickup modes 1 and 2 relabel the three rows and fill them from the store.
        // These lines are not guarded like the block above.
        switch (mOrderDetail.getSince_hand()) {
            case 0://小鹿配送
                if (TextUtils.isEmpty(mOrderDetail.getBooking_time())) {
                    txtDeliveryProvider.setText(mOrderDetail.getShipping_type());
                } else {
                    txtTitle3.setText("预约配送");
                    txtDeliveryProvider.setText(mOrderDetail.getBooking_time() + "送达");
                }
                txtAddressee.setText(mOrderDetail.getExtend_order_common().getReciver_name() + "  " + mOrderDetail.getBuyer_phone());
                txtDeliveryAddress.setText(mOrderDetail.getExtend_order_common().getReciver_info().getAddress());
                break;
            case 1://快速购物
                txtTitle1.setText("自提手机");
                txtTitle2.setText("商家");
                txtTitle3.setText("地址");
                txtAddressee.setText(mOrderDetail.getExtend_order_common().getReciver_name() + "  " + mOrderDetail.getBuyer_phone());
                txtDeliveryAddress.setText(mOrderDetail.getExtend_store().getStore_name());
                txtDeliveryProvider.setText(mOrderDetail.getExtend_store().getStore_address());
                break;
            case 2://上门自提
                txtTitle1.setText("自提手机");
                txtTitle2.setText("商家");
                txtTitle3.setText("地址");
                txtAddressee.setText(mOrderDetail.getExtend_order_common().getReciver_name() + "  " + mOrderDetail.getBuyer_phone());
                txtDeliveryAddress.setText(mOrderDetail.getExtend_store().getStore_name());
                txtDeliveryProvider.setText(mOrderDetail.getExtend_store().getStore_address());
                break;
        }
        txtOrderSn.setText(mOrderDetail.getOrder_sn());
        // add_time is passed to DateUtil for formatting; the payment countdown treats the same
        // value as seconds since the epoch.
        txtCreatOrderTime.setText(DateUtil.getDateStrByTimeMillis(mOrderDetail.getAdd_time()));
        payWay.setText(mOrderDetail.getPayment_name());
        // The goods list and the totals read the mOrderDetail field, which getOrderDetailSuccess
        // sets before calling setUpView.
        setUpGoodsList();
        setMoneyTotal();
    }

    /**
     * Builds the bottom price summary. The gross total is the discount plus the amount paid. With
     * no discount a single "共付¥" line is shown; otherwise the gross total goes on the first line
     * and a second line shows what was paid and the discount.
     */
    private void setMoneyTotal() {
        // Example: a discount of 5.0 and an order amount of 20.0 give a total of 25.0, so the else
        // branch is taken. With a discount of 0 the sum equals order_amount and the first branch
        // is used.
        double moneyTotal = mOrderDetail.getExtend_order_common().getFavorablePrice() + mOrderDetail.getOrder_amount();
        if (mOrderDetail.getOrder_amount() == moneyTotal) {
            txtPayE.setVisibility(View.GONE);
            otherCostsDiver.setVisibility(View.GONE);
            // Both ranges come from the characters themselves: index1 is just after "¥" and index2
            // is the last "共", which starts the item count. In "共付¥ X 共N件商品", index1 is 3.
            String str = new String("共付¥ " + CommonUtil.ReserveDecimal(moneyTotal) + " 共" + mOrderDetail.getGoods_total_num() + "件商品");
            int index1 = str.indexOf("¥") + 1;
            int index2 = str.lastIndexOf("共");
            SpannableString spanStr = new SpannableString(str);
            spanStr.setSpan(new AbsoluteSizeSpan(24, true), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label before "¥" takes the main text colour; the range from "¥" up to the item
            // count is orange, and only the amount is enlarged to 24dp.
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)), 0, index1 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_orange)), index1 - 1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(spanStr);
        } else {
            // Gross-total line; unlike the single-line case, the whole range up to the item count
            // keeps the main colour.
            String str = new String("共¥ " + CommonUtil.ReserveDecimal(moneyTotal) + " 共" + mOrderDetail.getGoods_total_num() + "件商品");
            // Paid line: "实付¥" followed by order_amount, then "已优惠¥" followed by the formatted
            // discount.
            String strPay = new String("实付¥ " + mOrderDetail.getOrder_amount() + " 已优惠¥ " + CommonUtil.ReserveDecimal(mOrderDetail.getExtend_order_common().getFavorablePrice()));
            int index1 = str.indexOf("¥") + 1;
            int index2 = str.lastIndexOf("共");
            SpannableString spanStr = new SpannableString(str);
            spanStr.setSpan(new AbsoluteSizeSpan(24, true), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)), 0, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(spanStr);


            txtPayE.setVisibility(View.VISIBLE);
            otherCostsDiver.setVisibility(View.VISIBLE);
            SpannableString spanStrPay = new SpannableString(strPay);
            // The 22dp amount runs from after the first "¥" to the "已" that starts the discount
            // text, so only the paid amount is enlarged and orange.
            int payIndex1 = strPay.indexOf("¥") + 1;
            int payIndex2 = strPay.lastIndexOf("已");
            spanStrPay.setSpan(new AbsoluteSizeSpan(22, true), payIndex1, payIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrPay.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_orange)), payIndex1 - 1, payIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrPay.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)), 0, payIndex1 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtPayE.setText(spanStrPay);
        }
    }

    /**
     * 设置商品列表
     */
    private void setUpGoodsList() {
        // The header is built and added only on the first load; later loads just refresh the title
        // and the click listener.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.goods_list_header, null);
            ImageView headerImg = (ImageView) headerView.findViewById(R.id.img_store);
            TextView storeName = (TextView) headerView.findViewById(R.id.txt_store_name);
            TextView orderType = (TextView) headerView.findViewById(R.id.txt_order_type);
            Glide.with(mContext).load(mOrderDetail.getExtend_store().getStore_avatar())
                    .asBitmap()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.store_icon_default)
                    .into(headerImg);
            storeName.setText(mOrderDetail.getExtend_store().getStore_name());
            // The coloured tag shows the fulfilment mode: mode 0 in orange, modes 1 and 2 in
            // green; any other value leaves the tag as inflated.
            switch (mOrderDetail.getSince_hand()) {
                case 0://小鹿配送
                    orderType.setText("小鹿配送");
                    orderType.setBackgroundResource(R.drawable.storke_bg_orange);
                    orderType.setTextColor(mContext.getResources().getColor(R.color.orange_red));
                    break;
                case 1://快速购物
                    orderType.setText("快速购物");
                    orderType.setBackgroundResource(R.drawable.storke_bg_green);
                    orderType.setTextColor(mContext.getResources().getColor(R.color.green_new));
                    break;
                case 2://上门自提
                    orderType.setText("上门自提");
                    orderType.setBackgroundResource(R.drawable.storke_bg_green);
                    orderType.setTextColor(mContext.getResources().getColor(R.color.green_new));
                    break;
            }
            rvOrderGoods.addHeaderView(headerView);
        }
        title.setText(mOrderDetail.getExtend_store().getStore_name());
        // Tapping the header opens the store page; store_id must be a decimal integer string,
        // because it is parsed with Integer.parseInt.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick())
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext, v, Integer.parseInt(mOrderDetail.getStore_id()));
            }
        });
        // The list has no paging and no pull-to-refresh; it only shows the goods contained in this
        // order.
        rvOrderGoods.setLoadingMoreEnabled(false);
        rvOrderGoods.setPullRefreshEnabled(false);
        List<extend_order_goods> data = mOrderDetail.getExtend_order_goods();
        // The label set here is replaced in setGoodsListHeight, which also decides whether the
        // toggle is visible.
        if (data.size() > 3) {//如果商品大于三个，要限制商品列表的高度
            txtMore.setText("展开更多");
            moreDiver.setVisibility(View.VISIBLE);
        } else {
            txtMore.setText("收起");
            moreDiver.setVisibility(View.GONE);
        }
        // The goods list is assumed non-null; an order with no goods list throws here.
        setGoodsListHeight(data);
    }

    private void setGoodsListHeight(List goodsList) {
        // Scrolling is turned off on the list's own layout manager, so the list only shows the
        // rows its fixed height allows inside the outer ScrollView.
        NoScrollManager manager = new NoScrollManager(mContext);
        manager.setOrientation(LinearLayout.VERTICAL);
        manager.setScrollEnabled(false);
        rvOrderGoods.setLayoutManager(manager);
        // A new adapter is created on each load; the adapter field is what the expand animation
        // later counts.
        rvOrderGoods.setAdapter(adapter = new OrderGoodsListAdapter(mContext, R.layout.order_goods_item_new, goodsList));
        int totalHeight;
        // Example: five goods give 47 + 77×3 = 278dp collapsed, with the toggle visible; two goods
        // give 47 + 77×2 = 201dp, with the toggle hidden. The item count does not include the
        // header, which is added as its own height.
        if (adapter.getItemCount() > 3) {//如果商品大于三个，要限制商品列表的高度
            totalHeight = headerViewHeight + itemGoodsHeight * 3;
            //更多按钮显示出来
            txtMore.setVisibility(View.VISIBLE);
            txtMore.setText("展开更多");
        } else {
            totalHeight = headerViewHeight + itemGoodsHeight * adapter.getItemCount();
            //更多按钮隐藏
            txtMore.setVisibility(View.GONE);
        }
        // Setting the height directly is what clips the list, because the layout manager does not
        // scroll.
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        params.height = totalHeight;
        rvOrderGoods.setLayoutParams(params);
    }

    @OnClick({R.id.txt_left, R.id.txt_right, R.id.back, R.id.txt_more, R.id.img_service,
            R.id.txt_center})
    public void onViewClicked(View view) {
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
                // The service icon dials a fixed number through AppUtil.call.
                com.drarilin.android.util.AppUtil.call(this, "4000000000");
                break;
            // The centre button is shown only for orders awaiting inspection, and it always opens
            // the refund popup.
            case R.id.txt_center:
                refundOrder();
                break;
        }
    }

    /**
     * 左边按钮的点击
     */
    private void leftBtnClick() {
        // Dispatches on the current state description; states without a case ignore the tap.
        switch (mOrderDetail.getState_desc()) {
            case "待接单"://待接单
                refundOrder();
                break;
            case "待付款"://待付款
                // Cancelling an unpaid order asks for confirmation first, and only "是" calls the
                // presenter; the result comes back through CancelOrderSuccessCB.
                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("您真要取消当前订单吗？")
                        .setTxtLeft("否", null)
                        .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {
                                detailPresenter.cancelOrder(orderId, orderInfo);
                            }
                        })
                        .createDialog(getActivity()).show();
                break;
            // For a group buy the left button shares an invite rather than refunding.
            case "待拼团"://待拼团
                //邀友参团
                share();
                break;
            // Every remaining state on this path, including awaiting receipt, opens the
            // refund/return popup; refundOrder itself chooses between refund and return.
            case "拣货中"://拣货中
            case "待发货"://待发货
            case "待验货"://待验货
            case "待收货"://待收货
            case "待自提"://待自提
                refundOrder();
                break;
        }
    }

    /**
     * 右边按钮的点击
     */
    private void rightBtnClick() {
        switch (mOrderDetail.getState_desc()) {
            case "待接单"://待接单
            case "拣货中"://拣货中
            case "待发货"://待发货
            case "待验货"://待验货
            case "待自提"://待自提
                // States that still need the merchant dial the store's phone number.
                com.drarilin.android.util.AppUtil.call(mContext, mOrderDetail.getExtend_store().getStore_phone());
                break;
            case "待付款"://待付款
                goToPay();
                break;
            case "待拼团"://待拼团
                // Cancelling a group buy goes straight through HttpManager rather than the
                // presenter, so its raw JSON answer is parsed in handleResult.
                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("你真的要取消拼团吗？")
                        .setTxtLeft("否", null)
                        .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {
                                HttpManager.orderCancel(getActivity(), orderId, new HttpManager.SimpleCallBack<String>() {
                                    @Override
                                    public void success(String result) {
                                        handleResult(result);
                                    }
                                });
                            }
                        })
                        .createDialog(getActivity()).show();
                break;
            case "待收货"://待收货
                // Confirming receipt parses orderId as an int, so the id must be a decimal integer
                // string; the result arrives in confirmSuccess.
                detailPresenter.confirmOrder(Integer.parseInt(orderId));
                break;
        }
    }

    /**
     * 分享拼购
     */
    private void share() {
        // Everything shared describes the first goods item, so the group-buy order must contain at
        // least one item.
        UMImage image = new UMImage(getActivity(),
                mOrderDetail.getExtend_order_goods().get(0).getGoods_image());
        // The number passed to the share dialog is the group size minus the members who have
        // already joined, i.e. how many people are still needed.
        Dialogs.share(getActivity(), mOrderDetail.getExtend_pintuan().getPintuanOrderNum() - mOrderDetail.getExtend_pintuan().getNowMemberNum());
        // The callback is stored in a static field of Dialogs, so it stays set until some other
        // code assigns a new one.
        Dialogs.onClick = new Dialogs.OnClick() {
            @Override
            public void onClick(int flag) {
                SHARE_MEDIA share_media = null;
                // Flags 0 to 3 each select one share platform; any other flag leaves share_media
                // null.
                switch (flag) {
                    case 0:
                        share_media = SHARE_MEDIA.WEIXIN;
                        break;
                    case 1:
                        share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case 2:
                        share_media = SHARE_MEDIA.SINA;
                        break;
                    case 3:
                        share_media = SHARE_MEDIA.QQ;
                        break;
                }
                // The shared link is built from the first item's goods id and the order's
                // group-buy number, and the text sends the item's normal price next to the
                // group-buy price.
                MyShopApplication.getInstance().shareStorecantuan((Activity) mContext, share_media,
                        "http://www.shop.example/new/new_shop/merge.html?goodsId="
                                + mOrderDetail.getExtend_order_goods().get(0).getGoods_id() + "&pintuan_num=" + mOrderDetail.getPintuanInfoNum() + "",
                        mOrderDetail.getStore_name(),
                        image, mOrderDetail.getExtend_order_goods().get(0).getGoods_price() + "",
                        mOrderDetail.getExtend_pintuan().getPintuanPrice() + "",
                        mOrderDetail.getExtend_order_goods().get(0).getGoods_name());
            }
        };
    }

    /**
     * 去支付
     */
    private void goToPay() {
        // The payment screen expects the checkout bean, so this single order is wrapped as a
        // one-entry sub-order list under its pay_sn, together with the time left to pay.
        SuborderList suborderList = new SuborderList();
        suborderList.setOrder_id(Integer.parseInt(mOrderDetail.getOrder_id()));
        suborderList.setStore_id(Integer.parseInt(mOrderDetail.getStore_id()));
        suborderList.setStore_name(mOrderDetail.getStore_name());
        suborderList.setSince_hand(mOrderDetail.getSince_hand());
        List<SuborderList> list = new ArrayList<>();
        list.add(suborderList);
        NewOrderTwoDatas orderTwoDatas = new NewOrderTwoDatas();
        orderTwoDatas.setPay_sn(mOrderDetail.getPay_sn());
        orderTwoDatas.setSuborder_list(list);
        orderTwoDatas.setSurplusTime(mOrderDetail.getSurplusTime());
        Intent is = new Intent(getActivity(),PayStyleActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",orderTwoDatas);
        is.putExtra("total_price",mOrderDetail.getOrder_amount());
        is.putExtra("pay_type","shop_nc");
        is.putExtras(bundle);
        // Request code 10001 is matched in onActivityResult, which reloads the order after a
        // successful payment.
        startActivityForResult(is, 10001);

    }

    private void handleDoMore() {
        // The toggle compares the current list height with the three-row height: above it the list
        // collapses, otherwise it expands to all rows.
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
     * Animates the height from its current value down to the header plus three rows, re-applying
     * the layout params on each frame.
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

    private void goodsOpenAnimation() {
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        // Full height is the header plus one 77dp row per adapter item; e.g. five items give
        // 432dp.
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
     * @param mContext
     * @param orderDesc 订单状态描述  待收货
     * @param orderId   订单编号
     */
    public void goRightDetail(Context mContext, String orderDesc, String orderId) {
        // Runs before setUpView on each successful load. States that belong to another detail
        // screen open that screen and finish this one, and setUpView still runs afterwards. Any
        // other state stays here.
        switch (orderDesc) {
            case "待收货":
                // orderInfo is read from the "orderInfo" intent extra, which the comeHere helpers
                // do not put; without it the order stays on this screen.
                if (orderInfo != null && orderInfo.getOrderStatus() > 2) {
                    OrderDetailTwoAct.comeHere(mContext, orderId);
                    finish();
                }
                break;
            // These closed or after-sale states always hand off to OrderDetailThreeAct.
            case "退款中":
            case "退货中":
            case "仲裁中":
            case "退款失败":
            case "已取消":
            case "已退款":
            case "已完成":
                OrderDetailThreeAct.comeHere(mContext, orderId);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal 10001; then list screens are
        // notified and this order is fetched again so the page shows its new state.
        if (requestCode == 10001 && resultCode == 10001) {
            EventBus.getDefault().post(new OrderMsgBean(10086));
            detailPresenter.getOrderInfoByOrderId(orderId);
        }
    }

    /**
     * 申请退款
     */
    PopupWindowHelper popupWindowHelper = null;
    /**
     * Selection and typed message of the current refund/return popup. These are fields, so a
     * reason chosen earlier stays set if the popup is opened again.
     */
    String reason_id, buyer_message;//退款id
    String reason_info;//退款原因 也就是reason_content 一样 都是退款描述

    /**
     * Uses the reason adapter of the order list fragment, backed by the shared mReasonData list.
     */
    NewAllOrderFragment.MyAdapter refundAdapter;
    List<RefundReason> mReasonData = new ArrayList<>();

    /**
     * Builds a new popup each time but does not show it; it appears only when the presenter
     * delivers the reasons to reasonListChange. A failed reason request leaves it hidden.
     */
    private void refundOrder() {
        String stateDesc = mOrderDetail.getState_desc();
        // The popup views are inflated on every call, so each listener set below belongs to this
        // call's popup.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_reason, null);
        popupWindowHelper = new PopupWindowHelper(view);
        ListView listView = (ListView) view.findViewById(R.id.mRefundListView);
        Button submit = (Button) view.findViewById(R.id.submit);
        final EditText text = (EditText) view.findViewById(R.id.edittext);
        TextView title = (TextView) view.findViewById(com.xgkp.android.R.id.title);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        refundAdapter = new NewAllOrderFragment.MyAdapter(mContext, mReasonData);
        listView.setAdapter(refundAdapter);
        // Single choice: all reasons are cleared before the tapped one is checked, and its id and
        // text are stored for submission.
        refundAdapter.setOnCheck(new NewAllOrderFragment.MyAdapter.OnCheck() {
            @Override
            public void onCheck(int pos) {
                for (RefundReason reason : mReasonData)
                    reason.setChecked(false);
                mReasonData.get(pos).setChecked(true);
                refundAdapter.notifyDataSetChanged();
                reason_id = mReasonData.get(pos).getReason_id();
                reason_info = mReasonData.get(pos).getReason_info();
            }
        });
        // States that have not been delivered ask for refund reasons; any other state asks for
        // return reasons, and the popup title follows the same choice.
        switch (stateDesc) {
            case "待接单"://待接单，待发货，待验货，拣货中，待自提
            case "待发货":
            case "待验货":
            case "拣货中":
            case "待自提":
                detailPresenter.orderRefundReason();
                title.setText("退款原因");
                break;

            default://其他状态走退货
                detailPresenter.orderReturnsReason();
                title.setText("退货原因");
                break;
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });
        // Submitting closes the popup before checking input, so a missing reason shows a toast and
        // the popup has to be opened again.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                if (popupWindowHelper.isShowing())
                    popupWindowHelper.dismiss();
                // The free-text message is optional; only a chosen reason is required.
                buyer_message = text.getText().toString();
                if (TextUtils.isEmpty(reason_info))
                    ShowToast("请选择" + title.getText().toString());
                else {
                    // The same state split decides the request: a refund sends the reason text
                    // only, while a return also sends the reason id and needs an integer order id.
                    switch (mOrderDetail.getState_desc()) {
                        case "待接单"://待接单，待发货，待验货，拣货中，待自提
                        case "待发货":
                        case "待验货":
                        case "拣货中":
                        case "待自提":
                            detailPresenter.orderRefund(orderId, reason_info, buyer_message);
                            break;
                        default://其他状态走退货
                            detailPresenter.orderReturns(Integer.parseInt(orderId), reason_id, reason_info, buyer_message);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Copies the fetched reasons into the shared list and only then shows the popup that
     * refundOrder prepared; it depends on refundOrder having already set popupWindowHelper and
     * refundAdapter.
     */
    private void reasonListChange(List<RefundReason> newReasonList) {
        mReasonData.clear();
        mReasonData.addAll(newReasonList);
        refundAdapter.setData(mReasonData);
        refundAdapter.notifyDataSetChanged();
        // Shown from the bottom, anchored on the order detail container.
        popupWindowHelper.showFromBottom(orderDetailContainer);
    }

    /**
     * 处理取消拼团的结果
     *
     * @param jsonStr
     */
    private void handleResult(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int code = jsonObject.getInt("code");
            // The numeric code is compared as text, so only a code of exactly 200 counts as
            // success.
            if ("200".equals(code + "")) {
                //订单状态更新消息通知
                EventBus.getDefault().post(new OrderMsgBean(10086));
                OrderDetailThreeAct.comeHere(mContext, mOrderDetail.getOrder_id());
                finish();
            } else {
                // On failure the message is read from datas.error; a malformed response is only
                // printed, so the user sees nothing.
                JSONObject datasJson = new JSONObject(jsonStr).getJSONObject("datas");
                ToastUtils.showToast(getActivity(), datasJson.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Countdown shown while an order is unpaid; cancelled in setUpView and onDestroy so it never
     * writes to a screen that has been reloaded or destroyed.
     */
    private ValueAnimator remainTimeAnimator;
    /**
     * 剩余支付时间倒计时
     */
    private void startCheckCodeRemainTime() {
        // Seconds since the order was placed: the current time in seconds minus add_time, which is
        // therefore taken to be epoch seconds.
        int time = (int) (System.currentTimeMillis() / 1000 - mOrderDetail.getAdd_time());
        // The payment window is 15 minutes (900 seconds); an older order gets no countdown and
        // keeps the estimated-delivery text.
        int validTime = 15 * 60;
        if (time <= validTime) {
            // Example: an order placed 200 seconds ago counts from 700 down to 0 over 700 000 ms,
            // so the linear value falls by one per second.
            remainTimeAnimator = ValueAnimator.ofInt(validTime - time, 0);
            remainTimeAnimator.setEvaluator(new IntEvaluator());
            remainTimeAnimator.setInterpolator(new LinearInterpolator());
            remainTimeAnimator.setDuration((validTime - time) * 1000);
            remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Formats the remaining seconds as mm:ss with zero padding: 700 becomes 11:40
                    // and 65 becomes 01:05.
                    int time = (int) animation.getAnimatedValue();
                    String second, minute;
                    if (time % 60 < 10)
                        second = "0" + time % 60;
                    else second = time % 60 + "";
                    if (time / 60 < 10) minute = "0" + time / 60;
                    else minute = time / 60 + "";
                    // The time is always five characters, since minutes never exceed 15, so the
                    // colour span on the last five characters covers exactly mm:ss.
                    SpannableString str = new SpannableString("剩余支付时间 " + minute + ":" + second);
                    str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_estimate_time)),
                            str.length() - 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtTime.setText(str);
                }
            });
            remainTimeAnimator.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity is torn down so its update listener no
        // longer sets txtTime.
        if (remainTimeAnimator != null && remainTimeAnimator.isRunning()) {
            remainTimeAnimator.cancel();
            remainTimeAnimator = null;
        }
        super.onDestroy();
        // Detaching is skipped when the bound container is null.
        if (orderDetailContainer != null)
            detailPresenter.detach();
    }

    /**
     * After cancelling an unpaid order, list screens are notified and the closed-order screen
     * takes over.
     */
    @Override
    public void CancelOrderSuccessCB(AppPO<Void> yyy) {
        EventBus.getDefault().post(new OrderMsgBean(10086));
        OrderDetailThreeAct.comeHere(mContext, mOrderDetail.getOrder_id());
        finish();
    }

    @Override
    public void CancelOrderFailedCB(AppPO<Void> yyy) {

    }

    /**
     * Order loaded: the error/loading page is removed, the order is stored, then it may be
     * redirected before the page is filled.
     */
    @Override
    public void getOrderDetailSuccess(AppPO<OrderDetail> info) {
        loadService.showSuccess();
        mOrderDetail = info.getData();
        goRightDetail(mContext, mOrderDetail.getState_desc(), mOrderDetail.getOrder_id());
        setUpView(mOrderDetail);
    }

    /**
     * Any load failure shows LoadSir's error page, whose tap reloads.
     */
    @Override
    public void getOrderDetailFailed(AppPO<OrderDetail> info) {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void getLocationByIdSuccess(AppPO<LogisticLocation> po) {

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

    /**
     * Refund and return reasons both feed the same popup list.
     */
    @Override
    public void refundReasonSuccess(AppPO<List<RefundReason>> po) {
        reasonListChange(po.getData());
    }

    @Override
    public void refundReasonFailed(AppPO<List<RefundReason>> po) {

    }

    @Override
    public void urgeSuccess(AppPO<Void> po) {

    }

    @Override
    public void urgeFailed(AppPO<Void> po) {

    }

    @Override
    public void returnReasonSuccess(AppPO<List<RefundReason>> po) {
        reasonListChange(po.getData());
    }

    @Override
    public void returnReasonFailed(AppPO<List<RefundReason>> po) {

    }

    /**
     * Refund accepted: the progress dialog is closed, list screens are notified, and the order
     * continues on OrderDetailThreeAct.
     */
    @Override
    public void fundSuccess(AppPO<Void> po) {
        ToastUtil.dissMissDialog();
        //订单状态更新消息通知
        EventBus.getDefault().post(new OrderMsgBean(10086));
        OrderDetailThreeAct.comeHere(mContext, orderId);
        finish();
    }

    @Override
    public void fundFailed(AppPO<Void> po) {

    }

    /**
     * Return accepted: handled the same way as an accepted refund.
     */
    @Override
    public void returnsSuccess(AppPO<Void> po) {
        ToastUtil.dissMissDialog();
        //订单状态更新消息通知
        EventBus.getDefault().post(new OrderMsgBean(10086));
        OrderDetailThreeAct.comeHere(mContext, orderId);
        finish();
    }

    @Override
    public void returnsFailed(AppPO<Void> po) {

    }

    /**
     * Receipt confirmed: the dialog closes and the order opens on OrderDetailThreeAct, without an
     * EventBus notification.
     */
    @Override
    public void confirmSuccess(AppPO<Void> po) {
        ToastUtil.dissMissDialog();
        OrderDetailThreeAct.comeHere(mContext, orderId + "");
        finish();
    }

    @Override
    public void confirmFailed(AppPO<Void> po) {

    }
}
