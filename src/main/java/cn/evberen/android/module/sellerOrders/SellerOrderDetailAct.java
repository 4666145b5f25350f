/*
 * Shows one seller order fetched by its id and lets the seller act on it. initView reads the id,
 * attaches the presenter, binds the print service and requests the detail. getOrderDetailSuccess
 * stores the result in mOrderDetail and calls setUpView, which fills the info sections, picks the
 * bottom buttons by order status, sizes the goods list and builds the money summary. The click
 * handlers switch on the same status codes. Each successful action posts a "refresh" EventBus
 * message and re-fetches the detail, which renders the screen again. Printing uses the
 * PrintService instance that conn stores once binding completes.
 */
package cn.evberen.android.module.sellerOrders;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.OrientationHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.Service.PlayerMusicService;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.CouponInfoBean;
import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.SellerOrderState;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.blueToothPrint.BlueToothPrintSetting;
import cn.evberen.android.blueToothPrint.PrintService;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.orderDetail.NoScrollManager;
import cn.evberen.android.module.orderDetail.OrderDetailThreeAct;
import cn.evberen.android.module.orderDetail.OrderGoodsListAdapter;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.view.DeliveryInfoDialog;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Implements SellerOrdersView so presenter results come back through the callbacks below, and
 * View.OnClickListener so it can serve as the toolbar listener passed to initToolBar.
 */
public class SellerOrderDetailAct extends BaseAct implements SellerOrdersView, View.OnClickListener {


    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.section_status)
    RelativeLayout sectionStatus;
    @BindView(R.id.txt_order_end_time)
    TextView txtOrderEndTime;
    @BindView(R.id.img_status_bg)
    ImageView imgStatusBg;
    @BindView(R.id.section1_row1_title)
    TextView section1Row1Title;
    @BindView(R.id.section1_row1_content)
    TextView section1Row1Content;
    @BindView(R.id.section1_row2_title)
    TextView section1Row2Title;
    @BindView(R.id.section1_row2_content)
    TextView section1Row2Content;
    @BindView(R.id.section1_row3_title)
    TextView section1Row3Title;
    @BindView(R.id.section1_row3_content)
    TextView section1Row3Content;
    @BindView(R.id.section2_row1_title)
    TextView section2Row1Title;
    @BindView(R.id.section2_row1_content)
    TextView section2Row1Content;
    @BindView(R.id.section2_row2_title)
    TextView section2Row2Title;
    @BindView(R.id.section2_row2_content)
    TextView section2Row2Content;
    @BindView(R.id.section2_row3_title)
    TextView section2Row3Title;
    @BindView(R.id.section2_row3_content)
    TextView section2Row3Content;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.txt_tel)
    TextView txtTel;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rv_order_goods)
    XRecyclerView rvOrderGoods;
    @BindView(R.id.section2_row1)
    LinearLayout section2Row1;
    @BindView(R.id.section1_row1)
    LinearLayout section1Row1;
    @BindView(R.id.section2_row2)
    LinearLayout section2Row2;
    @BindView(R.id.section1_row2)
    LinearLayout section1Row2;
    @BindView(R.id.section1_row3)
    LinearLayout section1Row3;
    @BindView(R.id.section2_row3)
    LinearLayout section2Row3;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.right_text)
    TextView rightText;


    /**
     * Read from the "order_id" extra that comeHere writes, and passed to every presenter request
     * and action.
     */
    private String orderId;
    /**
     * Created and attached in initView instead of through getPresenter, which returns null;
     * detached in onDestroy.
     */
    private SellerOrdersPresenter presenter;
    /**
     * Assigned only in getOrderDetailSuccess, so it is null until the first load succeeds; onClick
     * checks for that before printing.
     */
    private OrderDetail mOrderDetail;
    /**
     * Pixel height of the goods list header row (41dp), used with itemGoodsHeight to compute the
     * list height.
     */
    private int headerViewHeight;
    /**
     * LoadSir wrapper around llContent that switches between loading, error and content states.
     */
    private LoadService loadService;


    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.more_diver)
    View moreDiver;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.txt_pay_e)
    TextView txtPayE;
    @BindView(R.id.other_costs_diver)
    View otherCostsDiver;
    @BindView(R.id.txt_money_total)
    TextView txtMoneyTotal;
    @BindView(R.id.ll_activity_container)
    LinearLayout llActivityContainer;
    /**
     * Inflated once and reused so repeated loads do not add a second header to the list.
     */
    private View headerView;

    /**
     * Pixel height assumed for every goods row (77dp); collapsed and expanded heights are
     * multiples of it.
     */
    private int itemGoodsHeight;
    private CommonAdapter adapter;
    /**
     * Set by conn when the print service binds and cleared on disconnect; printOrder and onDestroy
     * test it for null.
     */
    private PrintService msgService;
    /**
     * Kept in a field so its own item listener can dismiss it.
     */
    private AlertView alertDialog;
    /**
     * Created on first use and reused for later "delivery info" taps.
     */
    private DeliveryInfoDialog delieveDialog;
    @BindView(R.id.diver_center)
    View diverCenter;
    @BindView(R.id.diver_bottom)
    View diverBottom;
    @BindView(R.id.ll_other_costs)
    LinearLayout llOtherCosts;
    @BindView(R.id.section3)
    RelativeLayout section3;
    @BindView(R.id.txt_delivery_name)
    TextView txtDeliveryName;
    @BindView(R.id.ll_section1)
    LinearLayout llSection1;
    @BindView(R.id.ll_section2)
    LinearLayout llSection2;

    /**
     * Starts this screen with the order id stored under "order_id", the key initView reads back.
     */
    public static void comeHere(Context mContext, String orderId) {
        Intent mIntent = new Intent(mContext, SellerOrderDetailAct.class);
        mIntent.putExtra("order_id", orderId);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getLayout() {
        return R.layout.seller_order_detail;
    }

    /**
     * Returns null because this screen creates and attaches its presenter by hand in initView.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("order_id");
        presenter = new SellerOrdersPresenter();
        // Attaching before the first request lets results reach this view's callbacks.
        presenter.attach(this, this);

        // Both heights are converted once and reused by every height calculation and animation
        // below.
        headerViewHeight = JUtils.dip2px(41);
        itemGoodsHeight = JUtils.dip2px(77);

        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
        initToolBar("订单详情", "打印订单", this);
        // Binding completes asynchronously, so msgService stays null until conn.onServiceConnected
        // runs and printOrder falls back to the Bluetooth prompt until then.
        PrintService.bindServiceFrgm(this, conn);

        // On reload from the error state, the loading state is shown first and then the same
        // detail request is sent again.
        loadService = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.getSellerOrderDetail(AppConfig.getStoreKey(), orderId);
            }
        });


        // First detail request; the result arrives in getOrderDetailSuccess or
        // getOrderDetailFailed.
        presenter.getSellerOrderDetail(AppConfig.getStoreKey(), orderId);


    }


    /**
     * Runs on every successful load, including the reloads after each action, so each call
     * overwrites texts set by the previous one.
     */
    private void setUpView(OrderDetail mOrderDetail) {

        // The courier section is shown only when logistics data exists; it is filled with the
        // courier's name and average score.
        if (mOrderDetail.getExtend_logistics() != null) {

            section3.setVisibility(View.VISIBLE);
            txtDeliveryName.setText(mOrderDetail.getExtend_logistics().getMember_name());
            if (mOrderDetail.getExtend_logistics() != null) {
                ratingBar.setRating(mOrderDetail.getExtend_logistics().getAvg_score());
            }
        }

        // since_hand picks the fulfilment layout: 0 for delivery, 1 for quick purchase, 2 for
        // in-store pickup. Any other value leaves section 2 as the layout defines it.
        switch (mOrderDetail.getSince_hand()) {
            case 0:

                // An empty booking time means immediate delivery; otherwise the row shows the
                // booked time under the "booked delivery" title.
                if (TextUtils.isEmpty(mOrderDetail.getBooking_time())) {

                    section2Row1Title.setText("配送");
                    section2Row1Content.setText("立即配送");

                } else {
                    section2Row1Title.setText("预约配送");
                    section2Row1Content.setText(mOrderDetail.getBooking_time());

                }

                section2Row2Title.setText("收货人");
                // Receiver name and phone are joined with one space, for example "Name 138..." in
                // a single row.
                section2Row2Content.setText(mOrderDetail.getExtend_order_common().getReciver_name() + " " + mOrderDetail.getExtend_order_common().getReciver_info().getPhone());

                section2Row3Title.setText("配送地址");
                section2Row3Content.setText(mOrderDetail.getExtend_order_common().getReciver_info().getAddress());


                break;
            case 1:

                section2Row1Title.setText("购买类型");
                section2Row1Content.setText("快速购物");
                section2Row2Title.setText("自提手机");
                section2Row2Content.setText(mOrderDetail.getBuyer_name() + " " + mOrderDetail.getBuyer_phone());
                // Pickup orders have no address, so the third row is hidden.
                section2Row3.setVisibility(View.GONE);
                break;
            case 2:
                section2Row1Title.setText("购买类型");
                section2Row1Content.setText("上门自提");
                section2Row2Title.setText("自提手机");
                section2Row2Content.setText(mOrderDetail.getBuyer_name() + " " + mOrderDetail.getBuyer_phone());
                section2Row3.setVisibility(View.GONE);
                break;
        }

        // Statuses that hide the bottom bar never assign these strings, so the buttons get empty
        // text.
        String leftStr = "";
        String rightStr = "";
        // Default button styles are reapplied on each render, before statuses 2 and 10 switch the
        // right button to gray.
        txtRight.setBackgroundResource(R.drawable.rect_radius_green);
        txtLeft.setBackgroundResource(R.drawable.rect_radius_stoke_gray);


        // Status codes map to button pairs as follows: 0 is a new order (refuse / accept), 1 is
        // ship, 2 is awaiting delivery, 3 is delivery info, 5 is a refund request, 6 is remind
        // pickup, 9 is a return request and 10 is awaiting inspection. handleLeftBtn and
        // handleRightBtn must use the same codes.
        switch (mOrderDetail.getOrderStatus()) {
            case 0:
                leftStr = "拒绝接单";
                rightStr = "马上接单";
                break;
            case 1:
                leftStr = "取消订单";
                rightStr = "马上发货";
                break;
            case 2:
                leftStr = "取消订单";
                rightStr = "待配送";


                // "Awaiting delivery" is display only, so the right button is disabled and grayed;
                // handleRightBtn has no case for status 2.
                txtRight.setEnabled(false);
                txtRight.setBackgroundResource(R.drawable.rect_radius_gray);
                break;
            case 3:
                leftStr = "取消订单";
                rightStr = "配送信息";
                break;
            case 4:


                // Completed orders (status 4) have no actions. The bottom bar and courier section
                // are hidden and a status banner with the completion time is shown.
                bottomBar.setVisibility(View.GONE);
                txtLeft.setVisibility(View.GONE);
                txtRight.setVisibility(View.GONE);
                sectionStatus.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                section3.setVisibility(View.GONE);

                txtOrderStatus.setText("订单已完成");
                // The banner text is detail_time followed by " 完成交易" (deal completed).
                txtOrderEndTime.setText(mOrderDetail.getDetail_time() + " 完成交易");
                imgStatusBg.setImageResource(R.mipmap.seller_order_status_complet);


                break;
            case 5:
                leftStr = "不同意";
                rightStr = "同意退款";
                break;
            case 6:
                leftStr = "取消订单";
                rightStr = "提醒取货";
                break;
            case 7:
                // Cancelled orders (status 7) get the same treatment as completed ones, with the
                // cancel banner and image.
                bottomBar.setVisibility(View.GONE);
                txtLeft.setVisibility(View.GONE);
                txtRight.setVisibility(View.GONE);
                sectionStatus.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                section3.setVisibility(View.GONE);


                txtOrderStatus.setText("订单已取消");
                txtOrderEndTime.setText(mOrderDetail.getDetail_time() + " 交易取消");
                imgStatusBg.setImageResource(R.mipmap.seller_order_status_cancel);

                break;
            case 8:

                // Status 8, under review, shows its banner but leaves the print text visible,
                // unlike 4 and 7.
                bottomBar.setVisibility(View.GONE);
                txtLeft.setVisibility(View.GONE);
                txtRight.setVisibility(View.GONE);
                sectionStatus.setVisibility(View.VISIBLE);

                section3.setVisibility(View.GONE);
                txtOrderStatus.setText("审核中");
                txtOrderEndTime.setText(mOrderDetail.getDetail_time() + " 进行审核");
                imgStatusBg.setImageResource(R.mipmap.seller_order_status_check);

                break;
            case 9:
                leftStr = "不同意";
                rightStr = "同意退货";
                break;
            case 10:
                leftStr = "取消订单";
                rightStr = "待验货";


                txtRight.setEnabled(false);
                txtRight.setBackgroundResource(R.drawable.rect_radius_gray);
                break;
            // Unknown statuses hide the buttons but do not show a status banner.
            default:
                bottomBar.setVisibility(View.GONE);
                txtLeft.setVisibility(View.GONE);
                txtRight.setVisibility(View.GONE);

                break;
        }
        // Labels are set after the switch so each case only has to choose its strings.
        txtLeft.setText(leftStr);
        txtRight.setText(rightStr);


        section1Row1Title.setText("订单号");
        section1Row1Content.setText(mOrderDetail.getOrder_sn());
        section1Row2Title.setText("订单时间");
        section1Row2Content.setText(mOrderDetail.getDate_time());

        section1Row3Title.setText("支付方式");
        section1Row3Content.setText(mOrderDetail.getPayment_name());

        // Reads the mOrderDetail field rather than this method's parameter; both are the same
        // object because getOrderDetailSuccess assigns the field before calling here.
        setUpGoodsList();

        // Coupon rows are rebuilt only when the list is non-empty. Clearing first keeps reloads
        // from stacking duplicates, and an empty or null list leaves the container as it was.
        if (mOrderDetail.getExtend_order_common() != null && mOrderDetail.getExtend_order_common().getCoupon_info() != null && mOrderDetail.getExtend_order_common().getCoupon_info().size() > 0) {
            llActivityContainer.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getCoupon_info()) {
                OrderDetailThreeAct.createActivityItem(mContext, info, llActivityContainer);
            }
        }
        // Extra cost rows follow the same rule as the coupon rows, using the overhead list and
        // createCostsItem.
        if (mOrderDetail.getExtend_order_common() != null && mOrderDetail.getExtend_order_common().getOverhead_info() != null && mOrderDetail.getExtend_order_common().getOverhead_info().size() > 0) {
            llOtherCosts.removeAllViews();
            for (CouponInfoBean info : mOrderDetail.getExtend_order_common().getOverhead_info()) {
                OrderDetailThreeAct.createCostsItem(mContext, info, llOtherCosts);
            }
        }

        setMoneyTotal();
    }

    /**
     * The pre-discount total is order_amount plus favorablePrice. For example, order_amount 80 and
     * favorablePrice 20 give moneyTotal 100, which differs from 80, so the two-line layout with
     * "paid" and "saved" is used.
     */
    private void setMoneyTotal() {
        double moneyTotal = mOrderDetail.getExtend_order_common().getFavorablePrice() + mOrderDetail.getOrder_amount();

        // Exact double comparison; the totals are equal when favorablePrice adds nothing (for
        // example 0), which selects the single "共付" line below.
        if (mOrderDetail.getOrder_amount() != moneyTotal) {
            String str = new String("共¥ " + CommonUtil.ReserveDecimal(moneyTotal) + " 共" + mOrderDetail.getGoods_total_num() + "件商品");
            // The paid amount is concatenated as a raw double, while the discount goes through
            // CommonUtil.ReserveDecimal.
            String strPay = new String("实付¥ " + mOrderDetail.getOrder_amount() + " 已优惠¥" + CommonUtil.ReserveDecimal(mOrderDetail.getExtend_order_common().getFavorablePrice()));
            // In "共¥ X 共3件商品", index1 is 2 (just after ¥) and index2 is the second 共, so the 24dip
            // size covers " X ". The main color runs from 0 to index2, covering "共¥ X ".
            int index1 = str.indexOf("¥") + 1;
            int index2 = str.lastIndexOf("共");
            SpannableString spanStr = new SpannableString(str);
            spanStr.setSpan(new AbsoluteSizeSpan(24, true), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.order_detail_main)), 0, index2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(spanStr);

            txtPayE.setVisibility(View.VISIBLE);
            otherCostsDiver.setVisibility(View.VISIBLE);
            SpannableString spanStrPay = new SpannableString(strPay);
            // In "实付¥ ...", ¥ sits at index 2, so payIndex1 is 3. The orange color starts at the ¥
            // (payIndex1 - 1) and the 22dip size starts after it; both end before "已".
            int payIndex1 = strPay.indexOf("¥") + 1;
            int payIndex2 = strPay.lastIndexOf("已");
            spanStrPay.setSpan(new AbsoluteSizeSpan(22, true), payIndex1, payIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrPay.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.order_orange)), payIndex1 - 1, payIndex2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The "实付" label (indices 0 to 1) gets the main color, separate from the orange
            // amount.
            spanStrPay.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.order_detail_main)), 0, payIndex1 - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtPayE.setText(spanStrPay);

        } else {

            // With no discount, the paid line and its divider are hidden and one "共付¥ X 共N件商品"
            // line is shown.
            txtPayE.setVisibility(View.GONE);
            otherCostsDiver.setVisibility(View.GONE);

            String str = new String("共付¥ " + CommonUtil.ReserveDecimal(moneyTotal) + " 共" + mOrderDetail.getGoods_total_num() + "件商品");
            // Here ¥ is at index 2, so index1 is 3. "共付" (0 to 1) gets the main color, and ¥
            // through the amount (2 to before the last 共) gets orange.
            int index1 = str.indexOf("¥") + 1;
            int index2 = str.lastIndexOf("共");
            SpannableString spanStr = new SpannableString(str);
            spanStr.setSpan(new AbsoluteSizeSpan(24, true), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.order_detail_main)), 0, index1 - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.order_orange)), index1 - 1, index2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoneyTotal.setText(spanStr);
        }

    }


    /**
     * Goods rows are static here, so XRecyclerView's pull-to-refresh and load-more are turned off.
     */
    private void setUpGoodsList() {

        if (headerView == null) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.seller_heaer_layout, null);
            rvOrderGoods.addHeaderView(headerView);
        }

        rvOrderGoods.setLoadingMoreEnabled(false);
        rvOrderGoods.setPullRefreshEnabled(false);

        List<extend_order_goods> data = mOrderDetail.getExtend_order_goods();
        // More than 3 goods start collapsed with "展开更多" (show more). With 3 or fewer,
        // setGoodsListHeight hides txtMore, so the "收起" text set here is not visible.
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
     * 需要设置叠加后的高度
     */
    private void setGoodsListHeight(List goodsList) {
        // Scrolling is turned off so the list sits inside the ScrollView and its visible part is
        // set only by its layout height.
        NoScrollManager manager = new NoScrollManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setScrollEnabled(false);
        rvOrderGoods.setLayoutManager(manager);


        // A new adapter is created on every load, replacing the previous one.
        adapter = new OrderGoodsListAdapter(mContext, R.layout.order_goods_item_new, goodsList);
        rvOrderGoods.setAdapter(adapter);

        int totalHeight;
        // Example for 5 items: the list starts collapsed at 41dp + 3 × 77dp = 272dp, showing the
        // header and the first three rows.
        if (adapter.getItemCount() > 3) {//超过3个item
            totalHeight = headerViewHeight + itemGoodsHeight * (3);
            txtMore.setVisibility(View.VISIBLE);
            txtMore.setText("展开更多");

        } else {
            // Example for 2 items: 41dp + 2 × 77dp = 195dp, which shows everything, and the toggle
            // is hidden.
            totalHeight = headerViewHeight + itemGoodsHeight * (adapter.getItemCount());

            txtMore.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
        // The height is written into the existing layout params and set again so the view
        // relayouts at that size.
        params.height = totalHeight;
        rvOrderGoods.setLayoutParams(params);

    }

    /**
     * 处理展开或者收起
     */
    private void handleDoMore() {
        // The current height decides the direction: anything taller than header plus three rows
        // counts as expanded and is collapsed; otherwise it expands. The toggle is only visible
        // when there are more than 3 items.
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
     * 执行物品遮住动画
     */
    private void goodsCloseAnimation() {

        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();

        int faceHeight = headerViewHeight + itemGoodsHeight * 3;

        // Animates from the current height to the collapsed height with ValueAnimator's default
        // duration.
        ValueAnimator animator = ValueAnimator.ofInt(params.height, faceHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into params.height and sets the params
                // again so the list relayouts at that height.
                int h = (int) animation.getAnimatedValue();

                ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();
                params.height = h;
                rvOrderGoods.setLayoutParams(params);

            }
        });

        animator.start();
    }

    /**
     * 执行物品展开动画
     */
    private void goodsOpenAnimation() {

        ViewGroup.LayoutParams params = rvOrderGoods.getLayoutParams();

        // The expanded height counts every item, for example 41dp + 5 × 77dp = 426dp for 5 goods.
        int totalHeight = headerViewHeight + itemGoodsHeight * (adapter.getItemCount());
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
     * Taps that isFastDoubleClick reports as too quick are ignored. PlayerMusicService is started
     * with VOICE_FILE_EMPTY before each dispatch.
     */
    @OnClick({R.id.txt_left, R.id.txt_right, R.id.txt_more, R.id.txt_message, R.id.txt_tel, R.id.right_text})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService.VOICE_FILE_EMPTY);

        switch (view.getId()) {
            case R.id.txt_message:
                goToMessage();
                break;
            case R.id.txt_left:
                handleLeftBtn();
                break;
            case R.id.txt_right:
                handleRightBtn();
                break;
            case R.id.right_text:
                printOrder();
                break;
            case R.id.txt_more:
                handleDoMore();
                break;
            case R.id.txt_tel:
                // Dials the courier's mobile number from the logistics data.
                AppUtil.call(mContext, mOrderDetail.getExtend_logistics().getMobile());

                break;
        }
    }

    /**
     * 聊天
     */
    private void goToMessage() {
        // Requires a logged-in ApiManager session; otherwise the user only sees "please log in
        // first".
        if (ApiManager.getInstance().isLogin()) {// 判断是否登录

            // A courier id equal to the stored "JPUSH_KEY" value is treated as the current user,
            // and the chat is refused.
            if (!TextUtils.equals(mOrderDetail.getExtend_logistics().getMember_id(), SpUtils.getSpString("JPUSH_KEY", ""))) {
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // Opens a private RongIM conversation keyed by the courier's member id, titled
                // with the courier's name.
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, "" + mOrderDetail.getExtend_logistics().getMember_id(), mOrderDetail.getExtend_logistics().getMember_name());
            } else {
                ToastUtil.showToast(mContext, "不能跟自己聊天");
            }

        } else {
            ToastUtil.showToast(mContext, "请先登录");
        }
    }

    /**
     * 处理左边按钮
     */
    private void handleLeftBtn() {
        // These cases must stay aligned with the left labels set in setUpView. Status 0 refuses,
        // statuses 1–4, 6 and 10 cancel, and 5/9 reject the buyer's request. Nothing runs for other
        // statuses.
        switch (mOrderDetail.getOrderStatus()) {
            // Refusing a new order needs confirmation; refuseOrder runs only when "是" (yes) is
            // tapped.
            case 0:
                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("您不想接这张订单？")
                        .setTxtLeft("取消", null)
                        .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {//确定
                                presenter.refuseOrder(orderId);
                            }
                        })
                        .createDialog(mContext)
                        .show();

                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 10:

                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("您想要取消这张订单？")
                        .setTxtLeft("否", null)
                        .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {//确定
                                presenter.sellerCancelOrder(orderId);
                            }
                        })
                        .createDialog(mContext)
                        .show();

                break;
            case 9:
            case 5:

                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("您确定要拒绝客户的请求？")
                        .setTxtLeft("取消", null)
                        .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {//确定

                                // The same presenter call serves both answers to a refund or
                                // return request; "reject" here and "consent" in handleRightBtn
                                // choose the outcome.
                                presenter.handleRefuseRequst(orderId, "reject");
                            }
                        })
                        .createDialog(mContext)
                        .show();
                break;
        }
    }

    /**
     * 处理右边按钮
     */
    private void handleRightBtn() {
        // There are no cases for 2 and 10 (disabled button) or for 4, 7 and 8 (hidden bar), so
        // taps in those states do nothing here.
        switch (mOrderDetail.getOrderStatus()) {
            case 0:
                // Accepting a new order sends the request at once, without a confirmation dialog.
                presenter.receiveOrder(orderId);
                break;
            case 1:
                presenter.sendGoods(orderId);
                break;
            case 3:
                if (delieveDialog == null) {
                    delieveDialog = new DeliveryInfoDialog(mContext);
                }
                delieveDialog.showDialog(orderId);
                break;
            case 6:
                // "Remind pickup" dials the buyer's phone.
                AppUtil.call(mContext, mOrderDetail.getBuyer_phone());
                break;
            case 5:
            case 9:
                // Agreeing to a refund or return is confirmed first, because the dialog warns that
                // the money goes straight to the buyer's account.
                ReminderDialog.Builder.newBuilder()
                        .setTitle("提示")
                        .setMessage("如果你同意，金额会直接转入对方账户，您确定要同意吗？")
                        .setTxtLeft("取消", null)
                        .setTxtRight("确定", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {//确定

                                presenter.handleRefuseRequst(orderId, "consent");
                            }
                        })
                        .createDialog(mContext)
                        .show();
                break;
        }
    }


    /**
     * The list-result callbacks belong to the shared SellerOrdersView contract and do nothing on
     * this screen.
     */
    @Override
    public void mallOrdersSuccess(AppPO<SellerOrderState> po) {

    }

    @Override
    public void mallOrdersFailed(AppPO<SellerOrderState> po) {

    }

    @Override
    public void getOrderDetailSuccess(AppPO<OrderDetail> po) {

        // The content state is shown before rendering, so the views are visible once setUpView
        // fills them.
        loadService.showSuccess();
        // Must be assigned before setUpView, because setUpGoodsList and setMoneyTotal read the
        // field.
        mOrderDetail = po.getData();
        setUpView(mOrderDetail);
    }

    @Override
    public void getOrderDetailFailed(AppPO<OrderDetail> po) {

        // A failed load shows the error view, whose reload listener repeats the request.
        loadService.showCallback(ErrorCallback.class);
    }


    @Override
    public void refuseSuccess(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "拒绝成功");
        //同步订单列表

        EventBus.getDefault().post(new Message("refresh"));

        // After a successful action, the "refresh" event lets other screens resync their order
        // lists, and re-fetching here re-renders the buttons for the new status. The same pattern
        // appears in every success callback below.
        presenter.getSellerOrderDetail(AppConfig.getStoreKey(), orderId);
    }

    @Override
    public void refuseFail(AppPO<Void> po) {
        // Failures only show a toast; mOrderDetail and the screen keep their previous state.
        ToastUtil.showToast(mContext, "拒绝失败");

    }

    @Override
    public void receivedSuccess(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "接单成功");
        //同步订单列表

        EventBus.getDefault().post(new Message("refresh"));

        presenter.getSellerOrderDetail(AppConfig.getStoreKey(), orderId);

    }

    @Override
    public void receivedFail(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "接单失败");

    }

    @Override
    public void cancelOrderSuccess(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "取消订单成功");
        //同步订单列表

        EventBus.getDefault().post(new Message("refresh"));
        presenter.getSellerOrderDetail(AppConfig.getStoreKey(), orderId);

    }

    @Override
    public void cancelOrderFail(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "取消订单失败");

    }

    /**
     * The delivery info callbacks are unused here; DeliveryInfoDialog handles its own display from
     * the order id.
     */
    @Override
    public void getInfoSuccess(AppPO<DelieveInfo> po) {

    }

    @Override
    public void getrFail(AppPO<DelieveInfo> po) {

    }

    @Override
    public void sendGoodsSuccess(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "发货成功");
        //同步订单列表

        EventBus.getDefault().post(new Message("refresh"));
        presenter.getSellerOrderDetail(AppConfig.getStoreKey(), orderId);
    }

    @Override
    public void sendGoodsFail(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "发货失败");

    }

    @Override
    public void handleSuccess(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "处理成功");
        //同步订单列表

        EventBus.getDefault().post(new Message("refresh"));
        presenter.getSellerOrderDetail(AppConfig.getStoreKey(), orderId);

    }

    @Override
    public void handleFail(AppPO<Void> po) {
        ToastUtil.showToast(mContext, "处理失败");

    }


    /**
     * Toolbar listener registered through initToolBar; it handles only right_text, and requires
     * loaded order data before printing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (mOrderDetail == null) {
                    ToastUtil.showToast(mContext, "没有订单数据");
                    return;
                }
                printOrder();
                break;
        }
    }

    /**
     * 打印订单
     */
    private void printOrder() {
        // Prints only when the service is bound and reports a connected device; otherwise it asks
        // the user to turn on Bluetooth.
        if (msgService != null && msgService.isConnectDevice()) {
            msgService.sendCommand(mOrderDetail);
        } else {
            // A new AlertView is built on each call and replaces the field, so the listener
            // dismisses the dialog currently shown.
            alertDialog = new AlertView("打开手机蓝牙", "打开手机蓝牙，以便搜索蓝牙打印机,\n\n打印订单",
                    "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int positio) {
                    // Position 0 is the single entry of the others array, "确定" (OK), which passes
                    // BlueToothPrintSetting to setIntent.
                    if (positio == 0) {
                        setIntent(BlueToothPrintSetting.class);
                    }
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });

            alertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {

        // Unbinding is skipped when msgService is null, meaning the connection never completed or
        // was lost.
        if (msgService != null) {
            PrintService.unBindServiceFrgm(this, conn);
        }
        // The presenter is detached before super.onDestroy so later results are not delivered to
        // this view.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    /**
     * Stores the service instance from PrintService.MsgBinder on connect and clears it on
     * disconnect; printOrder and onDestroy rely on this field.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            msgService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            msgService =
                    ((PrintService.MsgBinder) service).getService();
        }
    };
}
