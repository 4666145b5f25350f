/*
 * Builds the order confirmation screen for either a list of cart entries or one product bought
 * directly, then creates and pays the order. initData groups cart entries by vendor, fills the
 * goods list and starts loading the default address. An address leads through resetCarriage to a
 * carriage request, and each change to carriage, coupon or the slider ends in updateTotalPrice,
 * which keeps subtotal and payableTotal in step with the labels. Listener and task classes each
 * receive this fragment and call back into its package-visible methods and fields. submitOrder
 * creates the order once and keeps it in order, so later calls go straight to payment, and
 * onResume reads the app-wide pay result once weixinPay is set.
 */
package com.drarilin.android.fragment.order;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syridor.common.util.DateUtils;
import com.syridor.common.util.NumberUtils;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.component.PaymentChecker;
import com.drarilin.android.component.ProductItemView;
import com.drarilin.android.component.VendorGroupView;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.CarriagePO;
import com.drarilin.android.pojo.CouponPO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VendorPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.HttpTask;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.drakeet.labelview.LabelView;

/**
 * 发布订单
 */
public class PublishOrderFragment extends BaseFragment {

    public static final String TAG = "PublishOrderFragment";
    /**
     * Argument keys read in initData: a serializable cart list selects cart mode; without it, the
     * serializable product and the int quantity are used.
     */
    public static final String KEY_SHOP_CART_LIST = "key_shop_cart_list";
    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_PRODUCT_QUANTITY = "key_product_quantity";
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * Set once an order exists; while non-null, submitOrder pays this order instead of creating
     * another one.
     */
    OrderPO order;
    /**
     * Checked together with order in onResume to decide whether a pay result should be shown.
     */
    WeiXinPayPO weixinPay;
    /**
     * Cart entries grouped with the vendor object as key; because this is a HashMap, groups appear
     * in hash order, not in cart order.
     */
    private HashMap<VendorPO, List<ShopCartPO>> vendorCarts;
    /**
     * Group header views keyed by vendor id.
     */
    Map<String, VendorGroupView> vendorGroupViews;
    /**
     * Read by payOrder to choose between WeiXin payment and posting the result directly.
     */
    PaymentChecker checker;
    List<ShopCartPO> shopCartList;
    /**
     * Chosen delivery address; while null, the empty-receiver hint is shown and validateOrderInfo
     * reports an error.
     */
    WebLocationPO receiverAddress;
    private HttpTask<WebLocationPO> addressTask;
    private HttpTask<CarriagePO> carriageTask;
    @BindView(R.id.mCheckBoxAgree)
    CheckBox mCheckBoxAgree;
    @BindView(R.id.mETxtRemark)
    EditText mETxtRemark;
    @BindView(R.id.mImgArrow)
    ImageView mImgArrow;
    @BindView(R.id.mLabelAgreeLimit)
    LabelView mLabelAgreeLimit;
    @BindView(R.id.mLabelCarriagesCalc)
    LabelView mLabelCarriagesCalc;
    @BindView(R.id.mLabelCoupon)
    LabelView mLabelCoupon;
    @BindView(R.id.mLabelTotalPrice)
    LabelView mLabelTotalPrice;
    @BindView(R.id.mLayerCoupon)
    RelativeLayout mLayerCoupon;
    @BindView(R.id.mLayerGoods)
    LinearLayout mLayerGoods;
    @BindView(R.id.mLayerReceiver)
    LinearLayout mLayerReceiver;
    @BindView(R.id.mLayerReceiverContent)
    RelativeLayout mLayerReceiverContent;
    @BindView(R.id.mMultiSlider)
    MultiSlider mMultiSlider;
    @BindView(R.id.mTxtCoupon)
    TextView mTxtCoupon;
    @BindView(R.id.mTxtCouponTip)
    TextView mTxtCouponTip;
    @BindView(R.id.mTxtEmptyReceiver)
    TextView mTxtEmptyReceiver;
    @BindView(R.id.mTxtExpectReceiveTime)
    TextView mTxtExpectReceiveTime;
    @BindView(R.id.mTxtMapAddress)
    TextView mTxtMapAddress;
    @BindView(R.id.mTxtPublishOrder)
    TextView mTxtPublishOrder;
    @BindView(R.id.mTxtReceiverName)
    TextView mTxtReceiverName;
    @BindView(R.id.mTxtReceiverPhone)
    TextView mTxtReceiverPhone;
    @BindView(R.id.mTxtRemarkTip)
    TextView mTxtRemarkTip;
    @BindView(R.id.mTxtTip01)
    TextView mTxtTip01;
    @BindView(R.id.mTxtTip02)
    TextView mTxtTip02;
    @BindView(R.id.mTxtTip03)
    TextView mTxtTip03;
    @BindView(R.id.mTxtTip04)
    TextView mTxtTip04;
    @BindView(R.id.mTxtTipCarriagesCalc)
    TextView mTxtTipCarriagesCalc;
    @BindView(R.id.mTxtTotalPriceTip)
    TextView mTxtTotalPriceTip;

    private HttpTask<OrderPO> createSingleOrderTask;
    private HttpTask<OrderPO> createCartOrderTask;
    private HttpTask<WeiXinPayPO> payTask;
    UserProfilePO userProfile;
    CarriagePO carriage;
    /**
     * Distinct vendor ids, kept in the order they were first seen.
     */
    Set<String> vendorIds;
    /**
     * Goods plus carriage after rounding, before the coupon and the slider extra are applied.
     */
    float subtotal;
    /**
     * The amount shown in the total label: subtotal minus coupon plus 5 for each slider step.
     */
    float payableTotal;
    CouponPO coupon;
    ProductPO product;
    int productQuantity;
    /**
     * True when no cart list was passed; selects product times productQuantity pricing and the
     * single-order task.
     */
    private boolean isDirectBuy;
    MaterialDialog dialog;
    /**
     * The four tip labels, indexed like the slider value so updateTipViews can highlight them by
     * position.
     */
    private TextView[] tipViews = new TextView[4];

    @Override
    public void setupContextView(ViewGroup contextView, ViewStubCompat vsContext, Bundle savedInstanceState) {
        vsContext.setLayoutResource(R.layout.fm_publish_order);
        vsContext.inflate();
        ButterKnife.bind(this, contextView);
        tipViews[0] = mTxtTip01;
        tipViews[1] = mTxtTip02;
        tipViews[2] = mTxtTip03;
        tipViews[3] = mTxtTip04;
        initData();
        bindListeners();
    }


    /**
     * Sets up cart mode when a cart list was passed, otherwise direct-buy mode from a single
     * product and quantity. A product with no vendor is shown without a vendor group header.
     */
    private void initData() {
        showBackBtn();
        setTitle(R.string.title_order_publish);
        vendorIds = new LinkedHashSet<>();
        vendorCarts = new HashMap<>();
        vendorGroupViews = new HashMap<>();
        userProfile = AppContext.getInstance().getUserProfile();
        // Null when the caller passed no cart list, which selects direct-buy mode below.
        shopCartList = (ArrayList) getArguments().getSerializable(KEY_SHOP_CART_LIST);
        product = (ProductPO) getArguments().getSerializable(KEY_PRODUCT);
        // getInt yields 0 if the key is absent.
        productQuantity = getArguments().getInt(KEY_PRODUCT_QUANTITY);
        // Emptied first so the goods list holds only the rows added below.
        mLayerGoods.removeAllViews();
        if (shopCartList != null) {
            isDirectBuy = false;
            for (int i = 0; i < shopCartList.size(); i++) {
                ShopCartPO shopCart = shopCartList.get(i);
                // Entries whose product has no vendor are skipped entirely: no vendor id, no group
                // and no row.
                VendorPO product = shopCart.getProduct().getVendor();
                if (product != null) {
                    vendorIds.add(product.getId());
                    List<ShopCartPO> shopCarts = vendorCarts.get(product);
                    if (shopCarts == null) {
                        shopCarts = new ArrayList<>();
                        vendorCarts.put(product, shopCarts);
                    }
                    shopCarts.add(shopCart);
                }
            }
            // Counts rows across all groups, so the last-item style goes only to the row at
            // overall position size - 1.
            int itemIndex = 0;
            for (Map.Entry<VendorPO, List<ShopCartPO>> entry : vendorCarts.entrySet()) {
                VendorGroupView groupView = new VendorGroupView(getContext());
                groupView.getTxtGroupName().setText(entry.getKey().getName());
                groupView.setVendorPO(entry.getKey());
                mLayerGoods.addView(groupView);
                vendorGroupViews.put(entry.getKey().getId(), groupView);
                List<ShopCartPO> shopCarts = entry.getValue();
                for (int j = 0; j < shopCarts.size(); j++) {
                    ShopCartPO SC = shopCarts.get(j);
                    ProductItemView itemView = new ProductItemView(getContext());
                    AppUtil.setDraweeView(itemView.getImgIcon(), SC.getProduct().getImg());
                    itemView.getTxtPrice().setText(getString(R.string.price,
                            NumberUtils.format(SC.getProduct().getUnitPrice(), "#.##")));
                    itemView.getTxtName().setText(SC.getProduct().getName());
                    itemView.getTxtCount().setText("x" + SC.getQuantity());
                    if (itemIndex == shopCartList.size() - 1) {
                        itemView.setLastItem();
                    }
                    mLayerGoods.addView(itemView);
                    itemIndex++;
                }
            }
        } else {
            isDirectBuy = true;
            // With no product, nothing is listed and no vendor id is recorded.
            if (product != null) {
                if (product.getVendor() != null) {
                    VendorGroupView groupView = new VendorGroupView(getContext());
                    groupView.getTxtGroupName().setText(product.getVendor().getName());
                    groupView.setVendorPO(product.getVendor());
                    mLayerGoods.addView(groupView);
                    vendorGroupViews.put(product.getVendor().getId(), groupView);
                }
                ProductItemView itemView = new ProductItemView(getContext());
                AppUtil.setDraweeView(itemView.getImgIcon(), product.getImg());
                itemView.getTxtPrice().setText(getString(R.string.price,
                        NumberUtils.format(product.getUnitPrice(), "#.##")));
                itemView.getTxtName().setText(product.getName());
                itemView.getTxtCount().setText("x" + productQuantity);
                // The single row is always the last one.
                itemView.setLastItem();
                mLayerGoods.addView(itemView);
                if (product.getVendor() != null) {
                    vendorIds.add(product.getVendor().getId());
                }
            }
        }
        // Applies the slider's initial highlight and computes the first total; address loading may
        // then start a carriage request.
        updateTipViews();
        loadDefaultAddress();
    }

    /**
     * Each listener is its own class holding this fragment; the activity result handler is
     * registered on the host activity, so results reach this fragment through it.
     */
    private void bindListeners() {
        mLayerReceiver.setOnClickListener(new ReceiverClickListener(this));
        mCheckBoxAgree.setOnCheckedChangeListener(new AgreeCheckListener(this));
        mMultiSlider.setOnThumbValueChangeListener(new SliderChangeListener(this));
        mTxtPublishOrder.setOnClickListener(new PublishClickListener(this));
        getCLBaseActivity().setActivityResultListener(new ActivityResultHandler(this));
        mTxtTipCarriagesCalc.setOnClickListener(new CarriageClickListener(this));
        mTxtCoupon.setOnClickListener(new CouponClickListener(this));
        mLabelAgreeLimit.setOnClickListener(new AgreeLimitClickListener(this));
    }

    /**
     * Highlights tips 0 through the slider value inclusive, so a value of 1 selects the first two
     * and clears the other two, then recomputes the total because the slider value adds to it.
     */
    final void updateTipViews() {
        int value = mMultiSlider.getThumb(0).getValue();
        for (int i = 0; i < tipViews.length; i++) {
            if (i <= value) {
                tipViews[i].setSelected(true);
            } else {
                tipViews[i].setSelected(false);
            }
        }
        updateTotalPrice();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (addressTask != null) {
            addressTask.cancel();
        }
    }


    /**
     * Fills the receiver block and refetches carriage for the address; with no address only the
     * empty hint is made visible and the old texts stay.
     */
    final void updateReceiverView() {
        if (receiverAddress != null) {
            mTxtEmptyReceiver.setVisibility(View.GONE);
            mTxtReceiverName.setText(receiverAddress.getContactName());
            mTxtReceiverPhone.setText(receiverAddress.getContactNumber());
            mTxtMapAddress.setText(receiverAddress.getAddr());
            resetCarriage();
        } else {
            mTxtEmptyReceiver.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums unit price times quantity over the goods, adds carriage if known, rounds, stores that
     * as subtotal, then subtracts the coupon and adds the slider extra. Example: rows of 10.5 x2
     * and 3 x1 give 24, carriage 6 makes the subtotal 30, a coupon of 5 gives 25, and slider value
     * 2 adds 10, so payableTotal is 35.
     */
    final void updateTotalPrice() {
        // Coupon labels are refreshed first so they match the coupon used below.
        updateCouponView();
        float total = 0;
        if (isDirectBuy) {
            total += product.getUnitPrice() * productQuantity;
        } else {
            for (int i = 0; i < shopCartList.size(); i++) {
                ShopCartPO cart = shopCartList.get(i);
                total += cart.getProduct().getUnitPrice() * cart.getQuantity();
            }
        }
        if (carriage != null) {
            total += carriage.getTotal();
        }
        total = AppUtil.floatRound(total);
        subtotal = total;
        if (coupon != null) {
            total = total - coupon.getAmount();

        }
        // each slider step adds 5
        total += mMultiSlider.getThumb(0).getValue() * 5;
        payableTotal = total;
        mLabelTotalPrice.setText(NumberUtils.format(total, "#.##"));
    }

    /**
     * With no coupon, the amount shows 0 and the title shows the unused-coupon text.
     */
    private void updateCouponView() {
        if (coupon != null) {
            mTxtCoupon.setText(coupon.getTitle());
            mLabelCoupon.setText(NumberUtils.format(coupon.getAmount(), "#.##"));
        } else {
            mLabelCoupon.setText(String.valueOf(0));
            mTxtCoupon.setText(R.string.un_use_coupon);
        }
    }


    /**
     * Returns null when the order can be submitted; otherwise shows a snackbar and returns its
     * message. The address is checked before carriage, so only one problem is reported at a time.
     */
    final String validateOrderInfo() {
        String error = null;
        if (receiverAddress == null) {
            error = "请点击直接进入地址输入";
            // The snackbar action lets the user open address entry straight away.
            Snackbar.make(getRootView(), "请点击直接进入地址输入", Snackbar.LENGTH_LONG).setAction(getString(R.string.tip_set_address), new SetAddressCallback(this)).show();
        } else if (carriage == null) {
            error = "获取运费出错";
            AppUtil.showSnackBar(getRootView(), "获取运费出错");
        }
        return error;
    }

    /**
     * Dismisses any open dialog, then either pays the order created earlier or creates one for the
     * current mode, so repeated submits do not create a second order.
     */
    final void submitOrder() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (order != null) {
            payOrder();
        } else if (isDirectBuy) {
            createSingleOrder();
        } else {
            createCartOrder();
        }
    }

    /**
     * A profile without a default address skips the request and shows the empty receiver; a
     * missing profile, or one with an address, loads it with progress and error dialogs.
     */
    private void loadDefaultAddress() {
        if (userProfile != null && userProfile.getDefaultAddress() == null) {
            updateReceiverView();
        } else {
            addressTask = new LoadAddressTask(this, getContext());
            addressTask.setShowProgressDialog(true);
            addressTask.setShowErrorDialog(true);
            addressTask.execute();
        }
    }

    /**
     * Shows the known carriage total, or the given tip when carriage is unknown, then recomputes
     * the total.
     */
    final void updateCarriageView(String tip) {
        if (carriage != null) {
            mLabelCarriagesCalc.setText("" + carriage.getTotal());
            mLabelCarriagesCalc.setVisibility(View.VISIBLE);
            mTxtTipCarriagesCalc.setVisibility(View.GONE);
        } else {
            mTxtTipCarriagesCalc.setText(tip);
            mLabelCarriagesCalc.setVisibility(View.GONE);
            mTxtTipCarriagesCalc.setVisibility(View.VISIBLE);
        }
        updateTotalPrice();
    }

    /**
     * Clears carriage and coupon together so no stale values enter the total; without an address
     * the fill-address tip is shown, otherwise a carriage request starts.
     */
    final void resetCarriage() {
        carriage = null;
        coupon = null;
        updateCouponView();
        if (receiverAddress == null) {
            updateCarriageView(getString(R.string.carriage_calc_fill_address));
        } else {
            carriageTask = new LoadCarriageTask(this, getContext());
            carriageTask.execute();
        }
    }

    private void createSingleOrder() {
        createSingleOrderTask = new CreateSingleOrderTask(this, getContext());
        createSingleOrderTask.setShowErrorDialog(true);
        createSingleOrderTask.setShowProgressDialog(true);
        createSingleOrderTask.execute();
    }

    private void createCartOrder() {
        createCartOrderTask = new CreateCartOrderTask(this, getContext());
        createCartOrderTask.setShowErrorDialog(true);
        createCartOrderTask.setShowProgressDialog(true);
        createCartOrderTask.execute();
    }

    /**
     * Does nothing until an order exists; the payment checker picks WeiXin payment or posting the
     * result directly.
     */
    final void payOrder() {
        if (order != null) {
            if (checker.isWeiXinPay()) {
                requestWeixinPay();
            } else {
                postOrderResult();
            }
        }
    }

    /**
     * Posts DelayedOrderRunnable to the root view's queue, so it runs on the UI thread after the
     * current work finishes.
     */
    private void postOrderResult() {
        if (order == null) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.create_order_fail));
            return;
        }

        getRootView().post(new DelayedOrderRunnable(this));

    }

    /**
     * Shows the create-order failure if no order exists; otherwise starts the WeiXin payment
     * request with progress and error dialogs.
     */
    private void requestWeixinPay() {
        if (order == null) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.create_order_fail));
            return;
        }
        payTask = new WeixinPayTask(this, getContext());
        payTask.setShowErrorDialog(true);
        payTask.setShowProgressDialog(true);
        payTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only after a payment was started for an order; the app-wide result code decides
        // which dialog appears.
        if (order != null && weixinPay != null) {
            switch (AppContext.getInstance().getPayResult().getCode()) {
                // Codes -2 and -1 share the failure dialog offering retry or cancel, 0 shows
                // success, and any other code shows nothing.
                case -2:
                case -1:
                    //失败
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.common_dialog_title)
                            .content(R.string.pay_fail)
                            .negativeText(R.string.pay_cancel)
                            .positiveText(R.string.pay_again)
                            .cancelable(false)
                            .callback(new PayFailCallback(this))
                            .build().show();
                    break;
                case 0:
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.common_dialog_title)
                            .content(R.string.pay_success)
                            .positiveText(R.string.common_ok)
                            .cancelable(false)
                            .callback(new PaySuccessCallback(this))
                            .build().show();
            }
            // Reset to -3, which matches no case above, so the same result is not shown again on
            // the next resume.
            AppContext.getInstance().getPayResult().setCode(-3);
        }
    }

    /**
     * Treats both arguments as HH:mm times on today's date and returns true when now lies outside
     * that window; null or equal times count as always in range. An end before the start means the
     * window runs past midnight: for 22:00-02:00, at 01:00 it returns false early; at 15:00 the
     * end moves to tomorrow 02:00 and now is not after 22:00, so it returns true; at 23:00 now is
     * inside, so it returns false.
     */
    final boolean isNowOutOfRange(String event_start_time, String event_end_time) {
        if (event_start_time == null || event_end_time == null) {
            return false;
        }
        if (event_start_time.equals(event_end_time)) {
            return false;
        }
        Date today = new Date();
        // Both times get today's date so they can be parsed with one pattern and compared with
        // now.
        String prefix = DateUtils.format(today, "yyyy-MM-dd") + " ";
        String start = prefix + event_start_time;
        String end = prefix + event_end_time;
        Date startTime = DateUtils.parse(start, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtils.parse(end, "yyyy-MM-dd HH:mm");
        if (endTime.before(startTime)) {
            if (today.before(endTime)) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endTime);
            calendar.add(Calendar.DATE, 1);
            endTime = calendar.getTime();
        }
        // The boundaries count as outside: exactly at the start or exactly at the end returns
        // true.
        return !today.after(startTime) || !today.before(endTime);
    }
}
