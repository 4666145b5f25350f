/*
 * Shows the detail screen for an order that is finished, cancelled or in after-sale handling, and
 * lets the user reorder, rate, or phone the shop or customer service. onCreate reads the order id
 * from the launching intent, wraps the scroll view in a LoadSir loading/error layer and asks
 * OrderDetailPresenter for the order. The presenter answers through the OrderView callbacks. On
 * success the result is stored in mOrderDetail and setUpView fills the status timeline, coupon and
 * extra-cost rows, bottom buttons, address block, goods list and totals. Click handlers read
 * mOrderDetail, so they assume a load has succeeded. Status text, icon, timeline and both buttons
 * are all chosen by matching the state_desc string.
 */
package cn.evberen.android.module.orderDetail;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.BaseAppcomatActivity;
import cn.evberen.android.bean.BuyerOrderList;
import cn.evberen.android.bean.CouponInfoBean;
import cn.evberen.android.bean.ExpressInfo;
import cn.evberen.android.bean.LogisticLocation;
import cn.evberen.android.bean.NewExtendOrderGoods;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.RefundReason;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.module.buyerOrder.NewEvaluateOrderActivity;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.view.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class OrderDetailThreeAct extends BaseAppcomatActivity implements OrderView {
    @BindView(R.id.diver_bottom)
    View diverBottom;
    @BindView(R.id.other_costs_diver)
    View otherCostsDiver;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.top_tool_bar)
    RelativeLayout topToolBar;
    @BindView(R.id.img_status_icon)
    ImageView imgStatusIcon;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_time1)
    TextView txtTime1;
    @BindView(R.id.txt_time2)
    TextView txtTime2;
    @BindView(R.id.txt_time3)
    TextView txtTime3;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.ll_activity_container)
    LinearLayout llActivityContainer;
    @BindView(R.id.ll_other_costs)
    LinearLayout llOtherCosts;
    @BindView(R.id.txt_pay_e)
    TextView txtPayE;
    @BindView(R.id.txt_money_total)
    TextView txtMoneyTotal;
    @BindView(R.id.txt_addressee)
    TextView txtAddressee;
    @BindView(R.id.txt_delivery_address)
    TextView txtDeliveryAddress;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.txt_delivery_provider)
    TextView txtDeliveryProvider;
    @BindView(R.id.txt_order_sn)
    TextView txtOrderSn;
    @BindView(R.id.txt_creat_order_time)
    TextView txtCreatOrderTime;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.txt_to_store)
    TextView txtToStore;
    @BindView(R.id.txt_to_evaluation)
    TextView txtToEvaluation;
    @BindView(R.id.integral_ad_img)
    ImageView integralAdImg;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.rv_order_goods)
    XRecyclerView rvOrderGoods;
    private CommonAdapter adapter;
    /**
     * Pixel height of the goods list header, converted from 47dp in onCreate; it is added to every
     * list height computed below.
     */
    private int headerViewHeight;
    private String orderId;
    /**
     * Pixel height assumed for one goods row, from 77dp; list heights are this times the row
     * count, so rows of another height would be clipped or leave gaps.
     */
    private int itemGoodsHeight;
    /**
     * Set only by a successful detail fetch and read by every click handler and by the layout
     * helpers; it is null until the first load succeeds.
     */
    private OrderDetail mOrderDetail;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    private Context mContext;
    @BindView(R.id.more_diver)
    View moreDiver;

    /**
     * Starts this screen with the order id under the "orderId" extra, which onCreate reads back
     * with getStringExtra.
     */
    public static void comeHere(Context mContext, String orderId) {
        Intent mIntent = new Intent(mContext, OrderDetailThreeAct.class);
        mIntent.putExtra("orderId", orderId);
        mContext.startActivity(mIntent);
    }

    private LoadService loadService;
    private OrderDetailPresenter detailPresenter;
    /**
     * Inflated once and kept, so a reload reuses it and does not add a second header to the
     * recycler view.
     */
    private View headerView;

    /**
     * Inflates one coupon or promotion row. The parent is passed with attachToRoot false, so the
     * row gets the container's layout params but is attached only by the explicit addView at the
     * end.
     */
    public static void createActivityItem(final Context mContext, CouponInfoBean info, ViewGroup llActivityContainer) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_item_layout, llActivityContainer, false);
        final ImageView icon = (ImageView) itemView.findViewById(R.id.img_activity);
        TextView name = (TextView) itemView.findViewById(R.id.txt_activity);
        TextView money = (TextView) itemView.findViewById(R.id.txt_activity_money);
        // The icon goes through a SimpleTarget that sets the bitmap by hand. Glide.with can throw
        // IllegalArgumentException, for example for a destroyed activity; the exception is printed
        // and the row is still added without its icon.
        try {
            Glide.with(mContext).load(info.getIco()).asBitmap().placeholder(R.drawable.gray_btn)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            icon.setImageBitmap(resource);
                        }
                    });
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }

        name.setText(info.getName());
        money.setText(info.getPrice_des());
        llActivityContainer.addView(itemView);
    }

    /**
     * Inflates one extra-cost row showing name and price text. Only rows whose type is "night" get
     * a tap action on the prompt image; the null check comes first so a missing type simply skips
     * it.
     */
    public static void createCostsItem(final Context mContext, CouponInfoBean info, ViewGroup llOtherCosts) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.other_costs_item, llOtherCosts, false);
        TextView name = itemView.findViewById(R.id.txt_cost_name);
        TextView money = itemView.findViewById(R.id.txt_cost_money);
        ImageView promptImg = (ImageView) itemView.findViewById(R.id.img_prompt);
        name.setText(info.getName());
        money.setText(info.getPrice_des());
        if (info.getType() != null && info.getType().equals("night")) {
            promptImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a dialog that lists the night service fee for each time band.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("夜间服务费");
                    builder.setMessage("21:00 ~ 00:00   2元服务费\n00:00 ~ 02:00   3元服务费\n02:00 ~ 06:00   5元服务费\n");
                    builder.create().show();
                }
            });
        }

        llOtherCosts.addView(itemView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_completed);
        ButterKnife.bind(this);
        mContext = this;
        // From KitKat on the status bar is made translucent. On older versions the toolbar's top
        // margin is set to 0 instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topToolBar.getLayoutParams();
            params.topMargin = 0;
            topToolBar.setLayoutParams(params);
        }
        // The presenter is attached before any request, so its callbacks can reach this view.
        detailPresenter = new OrderDetailPresenter();
        detailPresenter.attachView(this, mContext);
        // Both heights must be ready before the first response arrives, because setGoodsListHeight
        // uses them.
        headerViewHeight = JUtils.dip2px(47);
        itemGoodsHeight = JUtils.dip2px(77);
        orderId = getIntent().getStringExtra("orderId");
        // LoadSir is registered before the first request so that success and error states can
        // replace the scroll view. Its reload shows the loading state and asks for the same order
        // again.
        loadService = LoadSir.getDefault().register(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                detailPresenter.getOrderInfoByOrderId(orderId);
            }
        });
        detailPresenter.getOrderInfoByOrderId(orderId);

    }

    /**
     * Fills every order-specific view from one OrderDetail. It is called again after each
     * successful reload, so the container rows are cleared before they are refilled.
     */
    private void setUpView(OrderDetail mOrderDetail) {
        if (!TextUtils.isEmpty(mOrderDetail.getOrder_banner())) {
            integralAdImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mOrderDetail.getOrder_banner()).into(integralAdImg);
        } else {
            integralAdImg.setVisibility(View.GONE);
        }
        title.setText(mOrderDetail.getStore_name());
        //判断订单备注是都为空显示
        if (TextUtils.isEmpty(mOrderDetail.getOrder_msg())) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            txtRemark.setText(mOrderDetail.getOrder_msg());
        }


        // The three timeline labels start empty; each state fills only the ones it uses, and an
        // empty label is not made visible below.
        String time1Str = "",
                time2Str = "",
                time3Str = "",
                endStr="",
                timeStr = "";
        long time;
        int imgId = 0;
        String statusStr = null;
        // payment_time is a numeric string of seconds. Long.parseLong throws if it is null or not
        // a number. The 1000L factor keeps the product in long when converting to milliseconds,
        // for example 1700000000 s becomes 1700000000000 ms.
        time = Long.parseLong(mOrderDetail.getPayment_time());
        time1Str = "已支付" + DateUtil.getDateStr(1000L * time, "HH:mm");//占位---支付时间
        // Switching on a null String throws NullPointerException, so state_desc must be set. A
        // state not listed here leaves statusStr null and the end text empty. Every case except
        // the first two reads getExtend_order_common, which must then be non-null.
        switch (mOrderDetail.getState_desc()) {
            case "已完成":
                statusStr = "已完成";
                imgId = R.mipmap.order_completed_icon;
                time = Long.parseLong(mOrderDetail.getReceiving_time());
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time2Str = "已接单" + timeStr;//占位---接单时间
                timeStr = DateUtil.getDateStr(mOrderDetail.getFinnshed_time() * 1000L, "HH:mm");
                time3Str = "已送达" + timeStr;//占位---送达时间
                timeStr = DateUtil.getDateStr(mOrderDetail.getFinnshed_time() * 1000L, "HH:mm");
                endStr = "你在"+timeStr + "确认收货";//占位---完成时间
                break;
            case "已取消":
                statusStr = "已取消";
                imgId = R.mipmap.order_failed_icon;
                time = mOrderDetail.getCancel_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                // For a cancelled order the first row shows the cancel time instead of the payment
                // time.
                time1Str = "已取消" + timeStr;//占位---取消时间
                endStr = "你在"+timeStr + "取消订单";//占位---完成时间
                break;
            case "退款中":
                statusStr = "退款中";
                imgId = R.mipmap.order_failed_icon;
                time = mOrderDetail.getExtend_order_common().getAdd_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time2Str = "申请退款" +timeStr;//占位---申请退款时间
                endStr = "你在" +timeStr+ "申请退款";//占位---完成时间
                break;
            case "仲裁中":
                statusStr = "仲裁中";
                imgId = R.mipmap.order_failed_icon;
                time = mOrderDetail.getExtend_order_common().getSeller_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time2Str ="仲裁中" +  timeStr;//占位---仲裁中时间
                endStr = "你在" +timeStr+"退款失败";//占位---退款失败时间
                break;
            case "退货中":
                statusStr = "退货中";
                time = mOrderDetail.getExtend_order_common().getAdd_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time2Str = "申请退货" + timeStr;//占位---申请退货时间
                endStr = "你在" +timeStr+ "申请退货";//占位---完成时间
                break;
            case "退款失败":
                statusStr = "退款失败";
                imgId = R.mipmap.order_failed_icon;
                time = mOrderDetail.getExtend_order_common().getAdmin_time();
                time2Str = "已仲裁" + DateUtil.getDateStr(1000L * time, "HH:mm");//占位---已仲裁时间
                time = mOrderDetail.getExtend_order_common().getAdmin_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time3Str = "退款失败" + timeStr;//占位---退款失败时间
                endStr = "你在" + timeStr + "退款失败";//占位---完成时间
                break;
            case "退货失败":
                imgId = R.mipmap.order_failed_icon;
                statusStr = "退货失败";
                time = mOrderDetail.getExtend_order_common().getAdmin_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time2Str = "退货失败" + timeStr;//占位---退货失败时间
                endStr = "你在"+timeStr+"退货失败";//占位---完成时间
                break;
            case "已退款":
                statusStr = "已退款";
                imgId = R.mipmap.order_failed_icon;
                time = mOrderDetail.getExtend_order_common().getSeller_time();
                time2Str = "申请完成" + DateUtil.getDateStr(1000L * time, "HH:mm");//占位---申请完成时间
                time = mOrderDetail.getExtend_order_common().getSeller_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time3Str = "已退款" + timeStr;//占位已退款时间
                endStr = "你在" + timeStr + "退款成功";//占位---完成时间
                break;
            case "已退货":
                statusStr = "已退货";
                imgId = R.mipmap.order_failed_icon;
                time = mOrderDetail.getExtend_order_common().getSeller_time();
                time2Str = "申请完成" + DateUtil.getDateStr(1000L * time, "HH:mm");//占位---申请完成时间
                time = mOrderDetail.getExtend_order_common().getSeller_time();
                timeStr = DateUtil.getDateStr(1000L * time, "HH:mm");
                time3Str = "已退货" + timeStr;//占位已退货时间
                endStr = "你在" + timeStr + "退货成功";//占位---完成时间
                break;
        }
        txtOrderStatus.setText(statusStr);
        txtEndTime.setText(endStr);
        // imgId is the resource chosen by the state above; the completed icon is the placeholder
        // while it loads.
        Glide.with(mContext).load(imgId).placeholder(R.mipmap.order_completed_icon).into(imgStatusIcon);
        // Only non-empty rows are made visible. A row with empty text keeps whatever visibility it
        // already has.
        if (!TextUtils.isEmpty(time1Str)) {
            txtTime1.setVisibility(View.VISIBLE);
            txtTime1.setText(time1Str);
        }
        if (!TextUtils.isEmpty(time2Str)) {
            txtTime2.setVisibility(View.VISIBLE);
            txtTime2.setText(time2Str);
        }
        if (!TextUtils.isEmpty(time3Str)) {
            txtTime3.setVisibility(View.VISIBLE);
            txtTime3.setText(time3Str);
        }

        // Rows are rebuilt only when the coupon list has entries; removeAllViews first stops a
        // reload from showing the same coupons twice.
        if (mOrderDetail.getExtend_order_common() != null
                && mOrderDetail.getExtend_order_common().getCoupon_info() != null
                && mOrderDetail.getExtend_order_common().getCoupon_info().size() > 0) {
            llActivityContainer.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getCoupon_info()) {
                createActivityItem(mContext, info, llActivityContainer);
            }
        }

        //加入其他费用
        if (mOrderDetail.getExtend_order_common() != null
                && mOrderDetail.getExtend_order_common().getOverhead_info() != null
                && mOrderDetail.getExtend_order_common().getOverhead_info().size() > 0) {
            llOtherCosts.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getOverhead_info()) {
                createCostsItem(mContext, info, llOtherCosts);
            }
        }

        Resources resources = getResources();
        // Chooses the two bottom buttons. A completed order offers reorder and rating. States
        // still in after-sale handling relabel them to customer service and contact shop.
        // Cancelled, refunded and returned orders hide both buttons.
        switch (mOrderDetail.getState_desc()) {
            case "已完成":
                txtToStore.setVisibility(View.VISIBLE);
                txtToEvaluation.setVisibility(View.VISIBLE);
                resources.getDrawable(R.drawable.corners_20_orange);
                // An evaluation_state of "0" keeps the rating button. Any other value hides and
                // disables it and also hides the divider above it.
                if (mOrderDetail.getEvaluation_state().equals("0")) {
                    txtToEvaluation.setVisibility(View.VISIBLE);
                    diverBottom.setVisibility(View.VISIBLE);
                } else {
                    txtToEvaluation.setVisibility(View.GONE);
                    diverBottom.setVisibility(View.GONE);
                    txtToEvaluation.setEnabled(false);
                    txtToEvaluation.setText("已评价");
                }
                break;
            case "退款中":
            case "仲裁中":
            case "退货中":
            case "退款失败":
            case "退货失败":
                txtToStore.setVisibility(View.VISIBLE);
                txtToEvaluation.setVisibility(View.VISIBLE);
                diverBottom.setVisibility(View.VISIBLE);
                resources.getDrawable(R.drawable.corners_20_green);
                txtToStore.setText("客服");
                txtToEvaluation.setText("联系商家");
                break;
            case "已取消":
            case "已退款":
            case "已退货":
                txtToStore.setVisibility(View.GONE);
                txtToEvaluation.setVisibility(View.GONE);
                break;
        }

        // These lines run in order inside one NullPointerException catch. A null anywhere in the
        // chain, such as a missing reciver_info, skips every later line, and those views keep
        // their previous text.
        try {
            txtAddressee.setText(mOrderDetail.getExtend_order_common().getReciver_name() + "  " + mOrderDetail.getBuyer_phone());
            txtDeliveryAddress.setText(mOrderDetail.getExtend_order_common().getReciver_info().getAddress() == null ? "暂无配送地址" : mOrderDetail.getExtend_order_common().getReciver_info().getAddress());
            txtDeliveryProvider.setText(mOrderDetail.getShipping_type());
            txtOrderSn.setText(mOrderDetail.getOrder_sn());
            txtCreatOrderTime.setText(DateUtil.getDateStrByTimeMillis(mOrderDetail.getAdd_time()));
            payWay.setText(mOrderDetail.getPayment_name());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The goods list comes before the totals. Both helpers read the mOrderDetail field rather
        // than this parameter, so the field must already hold this order.
        setUpGoodsList();
        setMoneyTotal();
    }

    /**
     * Builds the price lines. The pre-discount total is the favourable amount plus order_amount.
     * When a discount exists the total line shows that total and a second line shows the amount
     * paid and the amount saved. With no discount the two values are equal and a single "共付" line
     * is shown.
     */
    private void setMoneyTotal() {
        double moneyTotal = mOrderDetail.getExtend_order_common().getFavorablePrice() + mOrderDetail.getOrder_amount();
        if (mOrderDetail.getOrder_amount() != moneyTotal) {
            String str = new String("共¥ " + CommonUtil.ReserveDecimal(moneyTotal)+ " 共"+mOrderDetail.getGoods_total_num()+"件商品");
            String str_pay = new String("实付¥ " + mOrderDetail.getOrder_amount()+ " 已优惠¥" + CommonUtil.ReserveDecimal(mOrderDetail.getExtend_order_common().getFavorablePrice()));
            // The amount sits between the first '¥' and the last '共'. In "共¥ 21.5 共2件商品", '¥' is
            // at 1, so the span starts at 2; the last '共' is at 8, so " 21.5 " gets the 24dip
            // size. lastIndexOf is needed because the string also starts with '共'.
            int index_s1 = str.indexOf('¥')+1;
            int index_s1_end = str.lastIndexOf('共');
            SpannableString ss = new SpannableString(str);
            // The true flag makes 24 a dip size rather than pixels.
            ss.setSpan(new AbsoluteSizeSpan(24, true), index_s1, index_s1_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)), 0, index_s1_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(ss);

            txtPayE.setVisibility(View.VISIBLE);
            otherCostsDiver.setVisibility(View.VISIBLE);
            SpannableString ss_pay = new SpannableString(str_pay);
            // In the paid line the amount runs from after '¥' up to the '已' of the savings text.
            // The '¥' itself, at index_s2 - 1, is coloured orange together with the amount, and
            // the prefix before it gets the main colour.
            int index_s2 = str_pay.indexOf('¥')+1;
            int index_s2_end = str_pay.lastIndexOf('已');
            ss_pay.setSpan(new AbsoluteSizeSpan(22, true), index_s2, index_s2_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss_pay.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_orange)), index_s2 - 1, index_s2_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss_pay.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)), 0, index_s2 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtPayE.setText(ss_pay);
        } else {
            txtPayE.setVisibility(View.GONE);
            otherCostsDiver.setVisibility(View.GONE);
            // With no discount the same index rule applies. Here the prefix before '¥' takes the
            // main colour, and '¥' plus the amount take orange.
            String str = new String("共付¥ " + CommonUtil.ReserveDecimal(moneyTotal)+ " 共"+mOrderDetail.getGoods_total_num()+"件商品");
            int index_s = str.indexOf('¥')+1;
            int index_s_end = str.lastIndexOf('共');
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new AbsoluteSizeSpan(24, true), index_s, index_s_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)), 0, index_s - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_orange)), index_s - 1, index_s_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(ss);
        }
    }

    /**
     * Sets up the store header once, refreshes its click action, then sizes the goods list. The
     * order's extend_store and goods list must be non-null.
     */
    private void setUpGoodsList() {
        //填充header
        if (headerView == null) {
            // Inflated with a null parent; XRecyclerView's addHeaderView below supplies its
            // placement.
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.goods_list_header, null);
            ImageView headerImg = headerView.findViewById(R.id.img_store);
            TextView storeName = headerView.findViewById(R.id.txt_store_name);
            TextView orderType = headerView.findViewById(R.id.txt_order_type);

            Glide.with(mContext)
                    .load(mOrderDetail.getExtend_store().getStore_avatar())
                    .asBitmap()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.store_icon_default)
                    .into(headerImg);
            storeName.setText(mOrderDetail.getExtend_store().getStore_name());
            // since_hand values 0, 1 and 2 each pick a delivery-type label and a style. Any other
            // value leaves the layout's default label.
            switch (mOrderDetail.getSince_hand()) {
                case 0:
                    orderType.setText("小龟配送");
                    orderType.setBackgroundResource(R.drawable.storke_bg_orange);
                    orderType.setTextColor(mContext.getResources().getColor(R.color.orange_red));
                    break;
                case 1:
                    orderType.setText("快速购物");
                    orderType.setBackgroundResource(R.drawable.storke_bg_green);
                    orderType.setTextColor(mContext.getResources().getColor(R.color.green_new));
                    break;
                case 2:
                    orderType.setText("上门自提");
                    orderType.setBackgroundResource(R.drawable.storke_bg_green);
                    orderType.setTextColor(mContext.getResources().getColor(R.color.green_new));
                    break;
                default:
                    break;
            }
            rvOrderGoods.addHeaderView(headerView);
        }
        title.setText(mOrderDetail.getExtend_store().getStore_name());
        // The listener is set on every call, replacing the previous one, so it always opens the
        // store of the order loaded last. isFastDoubleClick drops rapid repeat taps. store_id must
        // be a numeric string.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick())
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext, v, Integer.parseInt(mOrderDetail.getStore_id()));
            }
        });


        // Pull-to-refresh and load-more are turned off; the list only shows the goods already in
        // the order.
        rvOrderGoods.setLoadingMoreEnabled(false);
        rvOrderGoods.setPullRefreshEnabled(false);
        List<extend_order_goods> data = mOrderDetail.getExtend_order_goods();
        // This text is set again in setGoodsListHeight, which also decides whether the toggle is
        // visible at all.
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
     * Gives the list a fixed pixel height, because its layout manager has scrolling turned off and
     * only rows inside that height can be seen. With more than three goods it starts collapsed to
     * the header plus three rows: 47 + 3 × 77 = 278dp. Otherwise it fits all rows and the
     * expand/collapse toggle is hidden.
     */
    private void setGoodsListHeight(List data) {
        NoScrollManager manager = new NoScrollManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setScrollEnabled(false);
        rvOrderGoods.setLayoutManager(manager);
        // A new manager and a new adapter are made on each load. The adapter field keeps this one,
        // so later height maths counts goods rows only, without the header.
        rvOrderGoods.setAdapter(adapter = new OrderGoodsListAdapter(mContext, R.layout.order_goods_item_new, data));
        int totalHeight = 0;
        if (adapter.getItemCount() > 3) {
            totalHeight = headerViewHeight + itemGoodsHeight * 3;
            txtMore.setVisibility(View.VISIBLE);
            txtMore.setText("展开更多");

        } else {
            totalHeight = headerViewHeight + itemGoodsHeight * adapter.getItemCount();
            //隐藏展开/收起
            txtMore.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        params.height = totalHeight;
        rvOrderGoods.setLayoutParams(params);
    }

    /**
     * ButterKnife routes taps on these five views here. The service icon dials a fixed
     * customer-service number through AppUtil.call.
     */
    @OnClick({R.id.back, R.id.txt_more, R.id.img_service, R.id.txt_to_store, R.id.txt_to_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                back();
                break;
            case R.id.txt_more:
                handleDoMore();
                break;
            case R.id.img_service://客服电话
                AppUtil.call(mContext, "4000000000");
                break;
            case R.id.txt_to_store://左边按钮
                handleLeftBtn();
                break;
            case R.id.txt_to_evaluation://右边按钮
                handleRightBtn();
                break;
        }
    }

    /**
     * Toggles by comparing the current height with the collapsed height. With five goods the open
     * height is 47 + 5 × 77 = 432dp, which is above 278dp, so the next tap collapses the list. The
     * label changes at once, while the height animates.
     */
    private void handleDoMore() {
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
     * The left button reorders a completed order. A loading dialog is shown first and is dismissed
     * in againSuccess or againFailed. orderId must be numeric for parseInt. In the other listed
     * states this button dials customer service.
     */
    private void handleLeftBtn() {
        switch (mOrderDetail.getState_desc()) {
            case "已完成"://再来一单
                ToastUtil.showLodingDialog(mContext, "努力加载中");
                detailPresenter.buyAgain(Integer.parseInt(orderId), mOrderDetail.getStore_id());
                break;
            case "退款中":
            case "仲裁中":
            case "退货中":
            case "退款失败":
            case "退货失败":
            case "已取消":
            case "已退款":
            case "已退货":
                AppUtil.call(mContext, "4000000000");
                break;
        }
    }

    /**
     * For a completed order the right button opens the rating screen with an order summary. Each
     * goods entry carries only its image and name. The courier fields come from extend_logistics,
     * which must be non-null, and the id strings must be numeric.
     */
    private void handleRightBtn() {
        switch (mOrderDetail.getState_desc()) {
            case "已完成"://评价
                BuyerOrderList orderInfo = new BuyerOrderList();
                List<NewExtendOrderGoods> goodsList = new ArrayList<>();
                for (extend_order_goods bean : mOrderDetail.getExtend_order_goods()) {
                    NewExtendOrderGoods goods = new NewExtendOrderGoods();
                    goods.setGoods_image(bean.getGoods_image());
                    goods.setGoods_name(bean.getGoods_name());
                    goodsList.add(goods);
                }
                orderInfo.setExtend_order_goods(goodsList);
                orderInfo.setBuyer_id(Integer.parseInt(mOrderDetail.getBuyer_id()));
                orderInfo.setBuyer_name(mOrderDetail.getBuyer_name());
                orderInfo.setOrder_id(Integer.parseInt(mOrderDetail.getOrder_id()));
                orderInfo.setStore_name(mOrderDetail.getStore_name());
                orderInfo.setStore_avatar(mOrderDetail.getExtend_store().getStore_avatar());
                ExpressInfo expressInfo = new ExpressInfo();
                expressInfo.setAcceptUserId(mOrderDetail.getExtend_logistics().getSendUserId());
                expressInfo.setAvatar(mOrderDetail.getExtend_logistics().getMember_avatar());
                expressInfo.setId(mOrderDetail.getExtend_logistics().getMember_id());
                expressInfo.setNickname(mOrderDetail.getExtend_logistics().getMember_name());
                expressInfo.setMobile(mOrderDetail.getExtend_logistics().getMobile());
                orderInfo.setExpressInfo(expressInfo);
                Intent intent = new Intent(mContext, NewEvaluateOrderActivity.class);
                intent.putExtra("list", orderInfo);
                // Started with request code 10000. onActivityResult checks the result code, not
                // the request code, when it decides whether to reload.
                startActivityForResult(intent, 10000);

                break;
            case "退款中":
            case "仲裁中":
            case "退货中":
            case "退款失败":
            case "退货失败":
            case "已取消":
            case "已退款":
            case "已退货":
                //联系商家
                AppUtil.call(mContext, mOrderDetail.getExtend_store().getStore_phone());
                break;
        }
    }

    /**
     * Animates from the current height down to the header plus three rows. Every frame writes the
     * new height into the layout params, because the list has no content-driven height of its own.
     * The animator uses its default duration.
     */
    private void goodsCloseAnimation() {
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        int faceHeight = headerViewHeight + itemGoodsHeight * 3;
        ValueAnimator animator = ValueAnimator.ofInt(params.height, faceHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
                params.height = h;
                rvOrderGoods.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Animates from the current height up to the header plus every row counted by the goods
     * adapter.
     */
    private void goodsOpenAnimation() {
        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        int totalHeight = headerViewHeight + itemGoodsHeight * adapter.getItemCount();

        ValueAnimator animator = ValueAnimator.ofInt(params.height, totalHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
                params.height = h;
                rvOrderGoods.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * When the rating screen returns result code 10000, the order is fetched again so the rating
     * button updates. An OrderMsgBean is also posted on the EventBus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10000) {
            detailPresenter.getOrderInfoByOrderId(orderId);
            EventBus.getDefault().post(new OrderMsgBean(10086));
        }
    }

    /**
     * This and the other empty OrderView callbacks below take no action on this screen.
     */
    @Override
    public void CancelOrderFailedCB(AppPO<Void> appPO) {

    }

    @Override
    public void CancelOrderSuccessCB(AppPO<Void> appPO) {

    }

    @Override
    public void confirmSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void confirmFailed(AppPO<Void> appPO) {

    }

    @Override
    public void fundSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void fundFailed(AppPO<Void> appPO) {

    }

    @Override
    public void returnsSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void returnsFailed(AppPO<Void> appPO) {

    }

    @Override
    public void returnReasonSuccess(AppPO<List<RefundReason>> appPO) {

    }

    @Override
    public void returnReasonFailed(AppPO<List<RefundReason>> appPO) {

    }

    @Override
    public void refundReasonSuccess(AppPO<List<RefundReason>> appPO) {

    }

    @Override
    public void refundReasonFailed(AppPO<List<RefundReason>> appPO) {

    }

    @Override
    public void urgeSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void urgeFailed(AppPO<Void> appPO) {

    }

    /**
     * The loading layer is cleared even when the response reports failure. In that case
     * mOrderDetail keeps its previous value, null on first load, and no view is filled.
     */
    @Override
    public void getOrderDetailSuccess(AppPO<OrderDetail> appPO) {
        loadService.showSuccess();
        if (appPO.isSucceeded()) {
            mOrderDetail = appPO.getData();
            setUpView(mOrderDetail);
        }
    }

    @Override
    public void getOrderDetailFailed(AppPO<OrderDetail> appPO) {
        //状态转换
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void getLocationByIdSuccess(AppPO<LogisticLocation> appPO) {

    }

    @Override
    public void getLocationByIdFailed(AppPO<LogisticLocation> appPO) {

    }

    @Override
    public void againSuccess(AppPO<Void> appPO) {
        // Closes the loading dialog opened by handleLeftBtn, then opens the store page with no
        // shared view, so reordering continues there.
        ToastUtil.dissMissDialog();
        NewStoreMoreHundredActivity.startActivity((Activity) mContext, null, Integer.parseInt(mOrderDetail.getStore_id()));
    }

    @Override
    public void againFailed(AppPO<Void> appPO) {
        ToastUtil.dissMissDialog();
    }
}
