/*
 * Shows a buyer's orders as three swipeable pages, each a NewAllOrderFragment built with a status
 * key ("all", "start_cargo", "after_sale"), under a MagicIndicator tab strip whose titles can
 * carry count badges. initView builds the pages, the tab titles and TabAdapter; initListener then
 * builds the navigator, which reads tabTitle, so initView must run first. From onCreate until
 * onDestroy the fragment is registered on the default EventBus. It posts an OrderMsgBean with the
 * page index on each page selection, and it receives NewCountNum events that redraw the badges.
 */
package cn.evberen.android.module.buyerOrder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.NewCountNum;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.view.MyViewPager;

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

public class BuyerOrderFragment extends BaseFragment {
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;

    private List<Fragment> fragments;
    private String[] tabTitle;
    private TabAdapter adapter;
    private CommonNavigator commonNavigator;
    private CommonAdapter commonAdapter;
    /**
     * Badge number for the title being built. getTitleView sets it for each of the three tab
     * indices before reading it, so nothing carries over between tabs.
     */
    private int num = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, EventBus routes NewCountNum
        // posts to onEvent.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyer_order, null);
        // Fills mMagicIndicator and mViewPager through the generated binding; initView and
        // initListener both use these views, so this call must come first.
        ButterKnife.bind(this,view);
        initView();
        initListener();
        return view;
    }

    private void initView(){
        fragments = new ArrayList<>();
        // Page order must match tabTitle and the badge switch in CommonAdapter.getTitleView: index
        // 0 is all, 1 is start_cargo, 2 is after_sale.
        fragments.add(NewAllOrderFragment.getInstance("all"));//全部订单
        fragments.add(NewAllOrderFragment.getInstance("start_cargo"));//待收货
        fragments.add(NewAllOrderFragment.getInstance("after_sale"));//退单
        tabTitle = new String[]{"全部","待收货","退单"};


        // The child fragment manager is used because these pages are nested inside this fragment.
        adapter = new TabAdapter(getChildFragmentManager(), tabTitle, fragments);
        mViewPager.setIsCanScroll(true);
        // With three pages, a limit of 3 reaches every other page from any position, so all three
        // order lists stay attached while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);

    }

    private void initListener(){
        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonAdapter = new CommonAdapter();
        // Starts from an empty count object, so the first build of the titles has non-null counts
        // before any event arrives.
        commonAdapter.setCountNum(new NewCountNum());
        commonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles and inset 13dp at the top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 13));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // The indicator has no direct link to the pager, so each pager callback is forwarded to it
        // by hand. A title click goes through setCurrentItem and comes back through this listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                // Fires on a swipe and on a title click alike, so subscribers learn the shown tab
                // index either way.
                EventBus.getDefault().post(new OrderMsgBean(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers NewCountNum posts to this method by its name; null is ignored. The notify
     * calls make the navigator rebuild its titles, which runs getTitleView again with the new
     * counts.
     */
    public void onEvent(NewCountNum count_num) {
        if (count_num != null) {
            commonAdapter.setCountNum(count_num);
            commonAdapter.notifyDataSetChanged();
            commonNavigator.notifyDataSetChanged();
        }
    }

    /**
     * Builds each tab title wrapped in a badge container, plus the underline indicator; badge
     * numbers come from countNum.
     */
    private class CommonAdapter extends CommonNavigatorAdapter {
        private NewCountNum countNum = new NewCountNum();

        public void setCountNum(NewCountNum countNum) {
            this.countNum = countNum;
        }

        @Override
        public int getCount() {
            // Before initView sets tabTitle, the navigator sees zero tabs.
            return tabTitle == null ? 0 : tabTitle.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(tabTitle[index]);
            simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#5dd9ab"));
            // Only moves the pager; the indicator update and the OrderMsgBean post follow from the
            // pager listener.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

            // Tab 0 never gets a number; tab 1 uses getStart_pay and tab 2 uses getAfter_sale. For
            // example, start_pay 3 and after_sale 0 put a "3" badge on tab 1 and none on tab 2.
            switch (index) {
                case 0:
                    num = 0;
                    break;
                case 1:
                    num = countNum.getStart_pay();
                    break;
                case 2:
                    num = countNum.getAfter_sale();
                    break;
                default:
                    break;
            }
            TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
            badgeTextView.setText(num + "");
            // A zero count leaves the badge view unattached, so no "0" bubble is shown.
            if (num!=0){
                badgePagerTitleView.setBadgeView(badgeTextView);
            }
            // Anchors the badge at the title text's top-right, shifted 1dp on x and 10px on y.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 1)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -10));
            // Keeps the badge visible after its tab is selected.
            badgePagerTitleView.setAutoCancelBadge(false);
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(Color.parseColor("#5dd9ab"));
            return indicator;
        }
    }

    /**
     * Serves pager pages from a fixed fragment list and takes each page title from the array slot
     * at the same position.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] mData;

        public TabAdapter(FragmentManager fm, String[] data, List<Fragment> fragments) {
            super(fm);
            setData(data, fragments);
        }

        public void setData(String[] data, List<Fragment> fragments) {
            mData = data;
            // An empty list is swapped for a fresh one, which gives zero pages. Because
            // getPageTitle indexes mData by the same position, the title array must be at least as
            // long as the page list.
            this.fragments = fragments.isEmpty() ? new ArrayList<Fragment>() : fragments;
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
            return mData[position];
        }
    }
}
