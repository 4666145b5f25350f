package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.fragment.ReflectCompleteFragment;
import cn.evberen.android.fragment.ReflectingFragment;
import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

/**
 * 钱包明细 (WalletActivity › 明细): the withdrawals still being paid out, and the wallet's
 * finished records, in two tabs.
 */
public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mSearchViewPager)
    MyViewPager mSearchViewPager;

    /**
     * Tab labels by page position: index 0 the withdrawals still being paid out, index 1 the
     * finished records, in the same order as the fragments below.
     */
    private final String[] titles = {"提现中", "已完成"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        initBar(1);
        // Built once per onCreate and handed out by getItem; titles and fragments must keep the
        // same length and order, since both are indexed by position.
        final Fragment[] fragments = {new ReflectingFragment(), new ReflectCompleteFragment()};
        mSearchViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        });
        // Comes after setAdapter so the tabs take their labels from getPageTitle.
        mTabLayout.setupWithViewPager(mSearchViewPager);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
