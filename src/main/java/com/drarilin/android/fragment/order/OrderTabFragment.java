/*
 * Builds a four-tab order list screen, where each tab is an OrderListFragment filtered by a list
 * of ShopOrderStatus names. initPages creates the tab entries and page fragments from the same
 * index and hands them to a FragmentPagerAdapter. initListeners then connects the ViewPager and
 * the tab layout through two listener classes, so either side can follow the other.
 */
package com.drarilin.android.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.drarilin.android.Constant;
import com.drarilin.android.R;
import com.drarilin.android.component.tab.TabItem;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.ShopOrderStatus;
import com.drarilin.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BaseFragment {
    public static final String TAG = "OrderTabFragment";

    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * titles, iconsNormal and iconsSelected are read in parallel by index and must keep the same
     * length and order as the switch cases in initPages.
     */
    private String[] titles = {"全部", "已完成", "进行中", "取消"};
    private int[] iconsNormal = {R.mipmap.ic_tab_order_all_normal, R.mipmap.ic_tab_order_done_normal, R.mipmap.ic_tab_order_processing_normal, R.mipmap.ic_tab_order_cancel_normal};
    private int[] iconsSelected = {R.mipmap.ic_tab_order_all_selected, R.mipmap.ic_tab_order_done_selected, R.mipmap.ic_tab_order_processing_selected, R.mipmap.ic_tab_order_cancel_selected};
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private List<OrderListFragment> fragments = new ArrayList<>();

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat contextStub, Bundle savedInstanceState) {
        contextStub.setLayoutResource(R.layout.fm_order_tab);
        contextStub.inflate();
        ButterKnife.bind(this, rootView);
        initPages();
        initListeners();
        AppUtil.onUmengEventRecord(Constant.UmengEventId.goMyOrder);
    }

    private void initPages() {
        showBackBtn();
        setTitle(R.string.drawer_item_my_order);

        // Both lists are cleared first so that building the view again does not add a second set
        // of tabs and pages.
        tabItems.clear();
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            tabItems.add(new TabItem(titles[i], iconsSelected[i], iconsNormal[i]));
            OrderListFragment fragment = new OrderListFragment();
            Bundle args = new Bundle();
            ArrayList<String> stringList = new ArrayList<>();
            // Index 0 gets an empty status list, which is the unfiltered tab. Index 2, for
            // example, passes paid, ask4sign and delivering.
            switch (i) {
                case 1:
                    stringList.add(ShopOrderStatus.completed.name());
                    break;
                case 2:
                    stringList.add(ShopOrderStatus.paid.name());
                    stringList.add(ShopOrderStatus.ask4sign.name());
                    stringList.add(ShopOrderStatus.delivering.name());
                    break;
                case 3:
                    stringList.add(ShopOrderStatus.canceled.name());
                    stringList.add(ShopOrderStatus.refunded.name());
                    stringList.add(ShopOrderStatus.expired.name());
                    break;
            }
            args.putStringArrayList(OrderListFragment.KEY_ORDER_STATUS, stringList);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        mCommonTabLayout.setTabData(tabItems);
        // A limit of 4 keeps every page in memory, so switching tabs does not destroy and reload
        // the other lists.
        mViewPager.setOffscreenPageLimit(4);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mViewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
    }


    private void initListeners() {
        mViewPager.addOnPageChangeListener(new OrderPageChangeListener(this));
        mCommonTabLayout.setOnTabSelectListener(new OrderTabSelectListener(this));
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Returns the instances made in initPages. FragmentPagerAdapter asks for them only when no
         * fragment for that position is already attached.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
