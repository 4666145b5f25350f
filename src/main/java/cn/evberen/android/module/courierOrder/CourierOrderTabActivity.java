/*
 * Shows two tabs of courier order lists over a ViewPager. initView builds one
 * CourierExpressOrderListFragment per entry in titles, sending "ing" to the first and "all" to the
 * second under "key_order_type". The inner adapter serves those fragments from the shared list,
 * and each tab gets a custom view whose selected name and indicator image the tab-selection
 * callbacks switch on and off. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and CourierBridge events set the count badge.
 */
package cn.evberen.android.module.courierOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.bean.CourierBridge;

import com.drarilin.android.activity.BaseActivity;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑手订单页面
 */
public class CourierOrderTabActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    @BindView(R.id.vp_courier_order)
    ViewPager vpCourierOrder;
    /**
     * Index order matters: initView gives index 0 "ing" and index 1 "all", and getPageTitle and
     * the tab names read the same indexes.
     */
    private String[] titles = new String[]{"进行中", " 订单记录"};
    private CourierTabFmtAdapter adapter;
    private TextView num;

    /**
     * Filled once in initView, before the adapter is created, and shared with the inner adapter as
     * its only data source.
     */
    private List<Fragment> list = new ArrayList<>();

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, CourierOrderTabActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_order_tab);
        ButterKnife.bind(this);
        // Registered before initView and paired with unregister in onDestroy, so onEventMainThread
        // runs only while the activity exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        initStatusBar(3);
        // Any index other than 0 or 1 would get a Bundle with no order type, so titles and this
        // branch must change together.
        for (int i = 0; i < titles.length; i++) {
            CourierExpressOrderListFragment expressOrderListFragment = new CourierExpressOrderListFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString("key_order_type", "ing");
            } else if (i == 1) {
                bundle.putString("key_order_type", "all");
            }
            expressOrderListFragment.setArguments(bundle);
            list.add(expressOrderListFragment);
        }
        //设置适配器并关联管理器
        vpCourierOrder.setAdapter(adapter = new CourierTabFmtAdapter(getSupportFragmentManager()));
        // With only two pages a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        vpCourierOrder.setOffscreenPageLimit(2);
        tlTitle.setupWithViewPager(vpCourierOrder);
        tlTitle.setTabMode(TabLayout.MODE_FIXED);
        // Custom views are attached after setupWithViewPager because that call rebuilds the tabs
        // from the adapter, which would drop views set earlier.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tlTitle.getTabAt(i);
            tab.setCustomView(R.layout.custom_tab);
            // The listener is added only after this loop, so the first tab's selected look has to
            // be set here by hand rather than by onTabSelected.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.txt_name).setSelected(true);
                tab.getCustomView().findViewById(R.id.iv_tap).setVisibility(View.VISIBLE);
            } else {
                tab.getCustomView().findViewById(R.id.iv_tap).setVisibility(View.INVISIBLE);
            }
            TextView name = tab.getCustomView().findViewById(R.id.txt_name);
            // Reassigned on every pass, so after the loop it holds the badge of the last tab.
            num = (TextView) tab.getCustomView().findViewById(R.id.txt_num);
            name.setText(titles[i]);
        }
        tlTitle.addOnTabSelectedListener(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Inner class so it can read the activity's list and titles directly; getCount follows the
     * list, which must not be empty when setAdapter runs.
     */
    private class CourierTabFmtAdapter extends FragmentPagerAdapter {

        public CourierTabFmtAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Empty body skips the superclass detach, so fragments leaving the offscreen range stay
         * attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected state on the name view drives its look from the custom layout, and the
        // indicator image is shown alongside it; onTabUnselected reverses both.
        tab.getCustomView().findViewById(R.id.txt_name).setSelected(true);
        vpCourierOrder.setCurrentItem(tab.getPosition());
        tab.getCustomView().findViewById(R.id.iv_tap).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.txt_name).setSelected(false);
        tab.getCustomView().findViewById(R.id.iv_tap).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first tab shows the badge, and only when the event count is non-zero; a zero count
     * and every other tab hide it with GONE, which removes it from layout.
     */
    public void onEventMainThread(CourierBridge event) {
        for (int i = 0; i < tlTitle.getChildCount(); i++) {
            TabLayout.Tab tab = tlTitle.getTabAt(i);
            TextView num = tab.getCustomView().findViewById(R.id.txt_num);
            if (i == 0 && event.getNum() != 0) {
                num.setText(event.getNum() + "");
                num.setVisibility(View.VISIBLE);
            } else {
                num.setVisibility(View.GONE);
            }
        }
    }
}
