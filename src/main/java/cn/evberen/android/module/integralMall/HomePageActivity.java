/*
 * Shows the points mall home screen: the point balance, the points in transit, an optional banner,
 * and two three-column grids, one of coupons and one of gift goods. initView creates the
 * presenter, and every onResume asks it for data keyed by AppConfig.getADcode(). The presenter
 * answers through getIntegralSuccess or failure. A successful answer is stored in mData, which the
 * click handlers and both grid binders read for the viewPoint balance they pass to the screens
 * they open. A row whose cost is above the balance is shown gray with no click; any other row
 * opens its detail screen.
 */
package cn.evberen.android.module.integralMall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.adapter.GridSpacesItemDecoration;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CouponBean;
import cn.evberen.android.bean.GiftBean;
import cn.evberen.android.bean.IntegralMallBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.integralMall.Interface.HomePageContract;
import cn.evberen.android.module.integralMall.Interface.HomePagePresenter;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.view.XCRoundImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * ARouter resolves the path "/integral/HomePageAct" to this activity.
 */
@Route(path = "/integral/HomePageAct")
public class HomePageActivity extends BaseAct implements View.OnClickListener, HomePageContract.View {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rv_coupon_area)
    RecyclerView rvCouponArea;
    @BindView(R.id.rv_gift_area)
    RecyclerView rvGiftArea;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.iv_advertising)
    XCRoundImageView ivAdvertising;
    @BindView(R.id.txt_gift_more)
    TextView txtGiftMore;
    @BindView(R.id.txt_coupon_more)
    TextView txtCouponMore;
    /**
     * Created in initView and detached in onDestroy; the reload listener and onResume both call
     * it.
     */
    private HomePageContract.Presenter presenter;
    /**
     * Wraps scrollView to switch between the load-state views and the content: showSuccess on
     * success, and handed to the response object on failure.
     */
    private LoadService loadService;

    /**
     * Null until the first successful load, so the click handlers that read getViewPoint do
     * nothing if tapped before data arrives.
     */
    private IntegralMallBean mData;

    @Override
    protected int getLayout() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        // Passing this makes the toolbar's right-hand text call onClick, which opens the usage
        // detail screen.
        initToolBar("龟米商城", "使用明细", this);
        presenter = new HomePagePresenter(this, mContext);
        // Three columns with 5dp gaps, converted to pixels by JUtils.dip2px; the gift grid below
        // uses the same settings.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvCouponArea.setLayoutManager(manager);
        rvCouponArea.addItemDecoration(new GridSpacesItemDecoration(mContext, JUtils.dip2px(5), 1));
        // With nested scrolling off, the grid moves with the outer ScrollView instead of taking
        // scroll gestures itself.
        rvCouponArea.setNestedScrollingEnabled(false);

        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        rvGiftArea.setLayoutManager(manager1);
        rvGiftArea.addItemDecoration(new GridSpacesItemDecoration(mContext, JUtils.dip2px(5), 1));
        rvGiftArea.setNestedScrollingEnabled(false);

        // On reload, the error callback is shown while the same ad-code request goes out again;
        // the next success or failure replaces that state.
        loadService = LoadSir.getDefault().register(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                presenter.getIntegralHomePage(AppConfig.getADcode());
            }
        });
    }

    /**
     * The rule screen and the exchange-order screen need no data. The giving, coupon-more and
     * gift-more routes pass mData's balance, so they do nothing until a load has succeeded.
     */
    @OnClick({R.id.txt_integral_rule, R.id.txt_integral_giving,
            R.id.txt_exchange_order, R.id.txt_coupon_more, R.id.txt_gift_more})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.txt_integral_rule://积分规则
                ARouter.getInstance().build("/integral/integralInstructionsAct").navigation();
                break;
            case R.id.txt_integral_giving://积分赠送
                if (mData == null) break;
                ARouter.getInstance().build("/integral/integralGivingAct").withString("viewPoint", mData.getViewPoint()).navigation();
                break;
            case R.id.txt_exchange_order://兑换订单
                ARouter.getInstance().build("/integral/exchangeOrderAct").navigation();
                break;
            case R.id.txt_coupon_more://优惠券更多
                if (mData == null) break;
                ARouter.getInstance().build("/integral/CouponAreaAct").withString("viewPoint", mData.getViewPoint()).navigation();
                break;
            case R.id.txt_gift_more://礼包更多
                if (mData == null) break;
                ARouter.getInstance().build("/integral/GiftAreaAct").withString("viewPoint", mData.getViewPoint()).navigation();
                break;
        }
    }

    @Override
    public void onClick(View v) {//龟米使用明细
        ARouter.getInstance().build("/integral/integralDetailAct").navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only the first, so the balance and the
        // affordability of each row refresh after returning from any screen opened here.
        presenter.getIntegralHomePage(AppConfig.getADcode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the presenter was never created.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void failure(AppPO<IntegralMallBean> po) {
        // The response object is given the load service before its message description is shown in
        // an error dialog.
        po.setLoadSir(loadService);
        showErrorDialog(po.getMessage().getDescript());
    }

    @Override
    public void getIntegralSuccess(AppPO<IntegralMallBean> po) {
        // Content replaces any loading or error view before the new data is bound.
        loadService.showSuccess();
        mData = po.getData();
        txtIntegral.setText(mData.getViewPoint());
        txtMsg.setText("--------  " + mData.getFreezePoint() + "龟米在途中  --------");
        // TextUtils.isEmpty is true for both null and "", so the banner is hidden in either case
        // and loaded with Glide only when a URL is present.
        if (TextUtils.isEmpty(mData.getMidImageUrl())) {
            ivAdvertising.setVisibility(View.GONE);
        } else {
            ivAdvertising.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mData.getMidImageUrl()).into(ivAdvertising);
        }

        // A fresh adapter is built on every success, so its rows bind against the newest mData and
        // the newest coupon list from getRedPacketList.
        CommonAdapter couponAdapter = new CommonAdapter<CouponBean>(mContext, R.layout.item_counpon_area, mData.getRedPacketList()) {
            @Override
            protected void convert(ViewHolder holder, final CouponBean bean, int position) {
                // Only the first character, the "¥" sign, is shrunk to 12dp, so a discount of "20"
                // becomes "¥20" with the digits left at the layout's size.
                final SpannableString spanStr = new SpannableString("¥" + bean.getDiscountStr());
                //第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素。
                spanStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView txtDiscount = holder.getView(R.id.txt_discount_price);
                txtDiscount.setText(spanStr);

                holder.setText(R.id.txt_price, getString(R.string.integral_price, bean.getPriceStr()));
                holder.setText(R.id.txt_msg, bean.getContext());
                holder.setText(R.id.txt_type, bean.getTargetName());
                holder.setText(R.id.txt_integral, bean.getPoint() + "");
                // The balance string is parsed and compared with the cost. A balance of "150"
                // against a cost of 200 gives the gray label. An equal balance counts as enough.
                // The listener is cleared because a recycled holder may still carry the listener
                // from an affordable row.
                if (Double.parseDouble(mData.getViewPoint()) < bean.getPoint()) {
                    holder.setOnClickListener(R.id.view, null);
                    holder.setText(R.id.txt_exchange, "龟米不足");
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_gray);
                } else {
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_green);
                    holder.setText(R.id.txt_exchange, "立即兑换");
                    holder.setOnClickListener(R.id.view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//优惠券详情
                            Bundle bundle = new Bundle();
                            // The whole coupon goes into the bundle as a Serializable, together
                            // with the balance string, for the coupon detail screen.
                            bundle.putSerializable("coupon", bean);
                            bundle.putString("viewPoint", mData.getViewPoint());
                            ARouter.getInstance().build("/integral/couponDetailAct")
                                    .with(bundle)
                                    .navigation();
                        }
                    });
                }
            }
        };

        rvCouponArea.setAdapter(couponAdapter);

        // Gift rows follow the same affordability rule as coupon rows, using the goods list from
        // mData.
        CommonAdapter giftAdapter = new CommonAdapter<GiftBean>(mContext, R.layout.item_gift_area, mData.getGoodsList()) {
            @Override
            protected void convert(ViewHolder holder, final GiftBean bean, int position) {
                // Glide loads the gift image on every bind, so a recycled row shows the image of
                // its current item.
                Glide.with(mContext).load(bean.getImgUrl()).into((ImageView) holder.getView(R.id.iv_bg));

                holder.setText(R.id.txt_integral, bean.getPoint() + "");
                holder.setText(R.id.txt_msg, bean.getName());
                if (Double.parseDouble(mData.getViewPoint()) < bean.getPoint()) {
                    holder.setOnClickListener(R.id.view, null);
                    holder.setText(R.id.txt_exchange, "龟米不足");
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_gray);
                } else {
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_green);
                    holder.setText(R.id.txt_exchange, "立即兑换");
                    holder.setOnClickListener(R.id.view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//商品详情
                            // The gift detail screen receives the id, name, balance string and
                            // cost; the cost is sent as a float extra.
                            ARouter.getInstance().build("/integral/giftDetailAct")
                                    .withLong("id", bean.getId())
                                    .withString("goodsName", bean.getName())
                                    .withString("viewPoint", mData.getViewPoint())
                                    .withFloat("point", bean.getPoint())
                                    .navigation();
                        }
                    });
                }
            }
        };
        rvGiftArea.setAdapter(giftAdapter);
    }
}
