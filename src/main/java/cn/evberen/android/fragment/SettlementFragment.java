/*
 * Hosts four statistics pages (order count, order amount, refund orders and refund amount) in a
 * MyViewPager driven by a TabLayout. initView builds the child fragments and wraps them in
 * TabAdapter through the child fragment manager. It then links the tabs to the pager and selects
 * the first tab. Tab labels come from TabAdapter.getPageTitle.
 */
package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.fragment.settlement.MoneyRefundFragment;
import cn.evberen.android.fragment.settlement.OrderAmountFragment;
import cn.evberen.android.fragment.settlement.OrderQuantityFragment;
import cn.evberen.android.fragment.settlement.OrderRefundQuantityFragment;
import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算中心
 */

public class SettlementFragment extends BaseFragment {

    @BindView(R.id.mSearchTabTitle)
    TabLayout mSearchTabTitle;
    @BindView(R.id.mSearchViewPager)
    MyViewPager mSearchViewPager;

    /**
     * The insertion order in initView fixes the tab order: entry i is page i and takes the title
     * mTabTitle[i].
     */
    private List<Fragment> mFragments;
    private TabAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settlement, null);
        ButterKnife.bind(this, view);
        initView();
        inListener();
        return view;
    }

    private void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new OrderQuantityFragment());
        mFragments.add(new OrderAmountFragment());
        mFragments.add(new OrderRefundQuantityFragment());
        mFragments.add(new MoneyRefundFragment());

        // The child fragment manager is used because the pages are nested inside this fragment,
        // not inside the activity.
        adapter = new TabAdapter(getChildFragmentManager(), mFragments);
        // With four pages, a limit of 4 covers the three other pages from any position, so pages
        // are kept rather than recreated while switching tabs.
        mSearchViewPager.setOffscreenPageLimit(4);
        mSearchViewPager.setAdapter(adapter);
        // Runs after setAdapter so one tab is built per page, with its title taken from the
        // adapter.
        mSearchTabTitle.setupWithViewPager(mSearchViewPager);
        mSearchTabTitle.setTabMode(TabLayout.MODE_FIXED);
        // getTabAt(0) is non-null here only because setupWithViewPager has already created the
        // tabs.
        mSearchTabTitle.getTabAt(0).select();
    }

    private void inListener() {

    }

    //TabLayout适配器
    private class TabAdapter extends FragmentPagerAdapter {
        //定义标题数组
        private String[] mTabTitle = {"下单量", "下单金额", "退款订单", "退款金额"};

        /**
         * The position passed to getItem and getPageTitle indexes both this list and mTabTitle.
         * More than four fragments would make getPageTitle throw ArrayIndexOutOfBoundsException.
         */
        private List<Fragment> mData;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mData = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }
    }

}
