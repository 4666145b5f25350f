package cn.evberen.android.module.accountBook;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xgkp.android.R;

/**
 * 收益统计: the account book's income of one store (profileOnePayId) by day and by month.
 */
@Route(path = "/accountBook/incomeAct")
public class IncomeStatisticsAct extends BaseAct {

    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    @BindView(R.id.vp_courier_order)
    ViewPager vpCourierOrder;

    private final String[] titles = {"日统计", "月统计"};
    /**
     * Each fragment is made once with the screen, and the pager hands out these same instances by
     * position.
     */
    private final Fragment[] fragments = {new DayIncomeFmt(), new MonthIncomeFmt()};

    @Override
    protected int getLayout() {
        return R.layout.income_statistics_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        String nickName = getIntent().getStringExtra("nickName");
        initToolBar(TextUtils.isEmpty(nickName) ? "收益统计" : nickName, null, null);

        // Both tabs share one Bundle, and each reads profileOnePayId from it, which is 0 when the
        // extra is absent.
        Bundle args = new Bundle();
        args.putInt("profileOnePayId", getIntent().getIntExtra("profileOnePayId", 0));
        for (Fragment fragment : fragments) {
            fragment.setArguments(args);
        }
        vpCourierOrder.setAdapter(new IncomePagerAdapter(getSupportFragmentManager()));
        // A limit of 2 creates both tabs at once and keeps them, so switching tabs does not
        // rebuild either one.
        vpCourierOrder.setOffscreenPageLimit(2);
        tlTitle.setupWithViewPager(vpCourierOrder);
        tlTitle.setTabMode(TabLayout.MODE_FIXED);
    }

    private class IncomePagerAdapter extends FragmentPagerAdapter {

        IncomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is 0 or 1, and titles must keep the same order.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
