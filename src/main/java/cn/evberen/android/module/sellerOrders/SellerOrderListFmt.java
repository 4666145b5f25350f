/*
 * Shows the seller's orders as five state tabs in a ViewPager, with a MagicIndicator tab strip
 * that draws a count badge on each title. initView registers for EventBus, reads the starting tab
 * from the "page" argument, and attaches the presenter. It then builds matching title and
 * SellerOrderStateFmt lists, sets up the tab strip, and asks the presenter for order counts.
 * mallOrdersSuccess compares the new counts with the previous ones, posts an OrderMsgBean for each
 * tab whose count changed, and redraws the badges. A "refresh" Message event triggers a new count
 * request, and every tab change also posts an OrderMsgBean with the tab index.
 */
package cn.evberen.android.module.sellerOrders;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.base.BaseFmt;
import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.SellerCountNum;
import cn.evberen.android.bean.SellerOrderState;

import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import net.selrozo.b2b2c.android.utils.DebugUtils;

public class SellerOrderListFmt extends BaseFmt implements SellerOrdersView {


    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.mStoreOrderViewPager)
    ViewPager mStoreOrderViewPager;

    /**
     * mTitle, fragments and the switch in getTitleView all share one index order, 0 to 4:
     * receiving, start_send, start_cargo, start_refund, cancel.
     */
    private TabAdapter tabAdapter;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Scratch badge count written by getTitleView; when an index hits the default branch, num
     * keeps the value from the previous call.
     */
    private int num = 0;
    private SellerOrdersPresenter presenter;
    private CommonAdapter commonAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Index of the tab shown first; it defaults to 0 when the argument is absent.
     */
    private int page = 0;
    /**
     * Counts from the last successful response. It stays null until the first one arrives, so that
     * first response posts no change events.
     */
    private SellerCountNum sellerCountNum;


    @Override
    protected int getLayout() {
        return R.layout.layout_seller_order_list;
    }

    @Override
    protected void initView() {
        // The guard matters because greenrobot EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle.
        page = getArguments().getInt("page", 0);
        presenter = new SellerOrdersPresenter();
        presenter.attach(getActivity(), this);

        // The order of these titles must match the fragments below and the count switch in
        // CommonAdapter.getTitleView.
        mTitle.add("待接单");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待退单");
        mTitle.add("已取消");


        fragments.add(SellerOrderStateFmt.getInstance("receiving"));
        fragments.add(SellerOrderStateFmt.getInstance("start_send"));
        fragments.add(SellerOrderStateFmt.getInstance("start_cargo"));
        fragments.add(SellerOrderStateFmt.getInstance("start_refund"));
        fragments.add(SellerOrderStateFmt.getInstance("cancel"));


        tabAdapter = new TabAdapter(getChildFragmentManager(), fragments, mTitle);
        // A limit of 5 is at least count minus one (4), so all five state pages stay alive while
        // the user swipes.
        mStoreOrderViewPager.setOffscreenPageLimit(5);
        mStoreOrderViewPager.setAdapter(tabAdapter);


        // This call has to follow setAdapter, because it calls setCurrentItem(page) on the pager.
        setToolBarTitle();


        // The response's count_num fills all five badges through mallOrdersSuccess.
        presenter.getMallOrders("receiving",1);

    }

    /**
     * Unregisters from EventBus and detaches the presenter, so no event or server response reaches
     * this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(null!=presenter){
            presenter.detach();
        }
    }

    /**
     * The navigator starts with an empty SellerCountNum, so no badges show until counts arrive. It
     * takes its title count and titles from mTitle through CommonAdapter.
     */
    private void setToolBarTitle() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonAdapter = new CommonAdapter();
        SellerCountNum countNum = new SellerCountNum();
        commonAdapter.setCountNum(countNum);
        commonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));


        // The MagicIndicator is not linked to the pager by itself, so every pager callback is
        // forwarded to keep the indicator line and colours in step.
        mStoreOrderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

                // Posted on every page change, whether from a swipe or a tab tap. A tap that
                // changes the page therefore posts twice: once in the title's click handler and
                // once here.
                EventBus.getDefault().post(new OrderMsgBean(position));
                mMagicIndicator.onPageSelected(position);


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });

        // The indicator is told directly so the start tab is highlighted even if setCurrentItem
        // fires no page-selected callback, as can happen when page equals the current item.
        mStoreOrderViewPager.setCurrentItem(page);
        mMagicIndicator.onPageSelected(page);

    }


    /**
     * Serves the fixed fragment list given by initView; the list's size decides the page count.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        /**
         * This initial list is always replaced by the constructor argument.
         */
        private List<Fragment> fragments = new ArrayList<>();
        private List<String> mData;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> data) {
            super(fm);
            this.fragments = fragments;
            this.mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mData.get(position);
        }
    }


    /**
     * Builds the titles and indicator for the tab strip from the outer mTitle list and the counts
     * given through setCountNum.
     */
    private class CommonAdapter extends CommonNavigatorAdapter {
        private SellerCountNum countNum = new SellerCountNum();


        public void setCountNum(SellerCountNum countNum) {
            this.countNum = countNum;
        }

        @Override
        public int getCount() {
            return mTitle == null ? 0 : mTitle.size();
        }

        /**
         * Wraps a colour-changing title in a badge view. The badge is attached only when the count
         * for that index is non-zero: with getStart_send() at 3, tab 1 shows a "3" badge, and at 0
         * it shows none.
         */
        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mTitle.get(index));
            simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#5dd9ab"));
            // A tap posts the index and then switches the pager, and the switch in turn drives
            // onPageSelected above.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OrderMsgBean(index));
                    mStoreOrderViewPager.setCurrentItem(index);
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

            switch (index){
                case 0:
                    num = countNum.getReceiving();
                    break;
                case 1:
                    num = countNum.getStart_send();
                    break;
                case 2:
                    num = countNum.getStart_cargo();
                    break;
                case 3:
                    num = countNum.getStart_refund();
                    break;
                case 4:
                    num = countNum.getCancel();
                    break;
                default:
                    break;
            }

            TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
            badgeTextView.setText(num + "");

            if(num != 0){
                badgePagerTitleView.setBadgeView(badgeTextView);
            }



            // The badge sits 1dp left of the title text's right edge; the vertical offset of -10
            // is in raw pixels, not dp.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 1)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -10));
            // Keeps the badge visible after its tab is selected, so it changes only when new
            // counts arrive.
            badgePagerTitleView.setAutoCancelBadge(false);
            return badgePagerTitleView;

        }

        /**
         * The indicator line uses the same green as the selected title text.
         */
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(Color.parseColor("#5dd9ab"));
            return indicator;
        }
    }


    /**
     * EventBus监听数据返回
     * @param event
     */
    public void onEvent(Message event) {
        if ("refresh".equals(event.getType())) {
            presenter.getMallOrders("receiving",1);
        }
    }



    /**
     * The detail and order-action callbacks of SellerOrdersView do nothing here, because this
     * fragment only uses the count query.
     */
    @Override
    public void getOrderDetailSuccess(AppPO<OrderDetail> appPO) {

    }

    @Override
    public void getOrderDetailFailed(AppPO<OrderDetail> appPO) {

    }

    /**
     * Assumes appPO.getData() is non-null. Each count that differs from the previous response
     * posts its tab index and state: if start_send goes from 2 to 3, only
     * OrderMsgBean(1,"start_send") is posted.
     */
    @Override
    public void mallOrdersSuccess(AppPO<SellerOrderState> appPO) {
        SellerCountNum bean = appPO.getData().getCount_num();

        if(null != sellerCountNum){
            if(sellerCountNum.getReceiving() != bean.getReceiving()){
                EventBus.getDefault().post(new OrderMsgBean(0,"receiving"));
            }
            if(sellerCountNum.getStart_send() != bean.getStart_send()){
                EventBus.getDefault().post(new OrderMsgBean(1,"start_send"));
            }
            if(sellerCountNum.getStart_cargo() != bean.getStart_cargo()){
                EventBus.getDefault().post(new OrderMsgBean(2,"start_cargo"));
            }
            if(sellerCountNum.getStart_refund() != bean.getStart_refund()){
                EventBus.getDefault().post(new OrderMsgBean(3,"start_refund"));
            }
            if(sellerCountNum.getCancel() != bean.getCancel()){
                EventBus.getDefault().post(new OrderMsgBean(4,"cancel"));
            }
        }

        sellerCountNum = bean;
        commonAdapter.setCountNum(appPO.getData().getCount_num());
        // Refreshing the navigator as well rebuilds the title views, so getTitleView runs again
        // and reads the new counts.
        commonAdapter.notifyDataSetChanged();
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * A failed count request only logs; the badges keep their previous counts.
     */
    @Override
    public void mallOrdersFailed(AppPO<SellerOrderState> appPO) {
        DebugUtils.printLogD("错误原因:"+String.valueOf(appPO.getData())+appPO);
    }

    /**
     * The accept, refuse, handle, cancel, info and send-goods results cause no change on this
     * screen; the counts change only after a "refresh" event.
     */
    @Override
    public void receivedSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void receivedFail(AppPO<Void> appPO) {

    }

    @Override
    public void refuseSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void refuseFail(AppPO<Void> appPO) {

    }

    @Override
    public void handleSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void handleFail(AppPO<Void> appPO) {

    }

    @Override
    public void cancelOrderSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void cancelOrderFail(AppPO<Void> appPO) {

    }

    @Override
    public void getInfoSuccess(AppPO<DelieveInfo> appPO) {

    }

    @Override
    public void getrFail(AppPO<DelieveInfo> appPO) {

    }

    @Override
    public void sendGoodsSuccess(AppPO<Void> appPO) {

    }

    @Override
    public void sendGoodsFail(AppPO<Void> appPO) {

    }
}
