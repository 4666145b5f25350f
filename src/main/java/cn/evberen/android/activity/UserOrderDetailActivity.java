/*
 * Shows an order's delivery status and its details as two tabbed pages. onCreate builds the two
 * fragments and their titles and passes both to the pager adapter. initView then attaches the
 * adapter to the pager and links the tab bar, so the titles and fragments must keep the same order
 * and the titles must cover every page.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.fragment.UserOrderDeliveryInfoFragment;
import cn.evberen.android.fragment.UserOrderDetailFragment;
import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class UserOrderDetailActivity extends BaseActivity {

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    ImageView mTitleRight;
    @BindView(R.id.mMyOrderList)
    TabLayout mMyOrderList;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;
    private List<Fragment> fragments;
    private String[] tabTitle;
    private TabAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order2);
        ButterKnife.bind(this);
        initBar(1);
        fragments = new ArrayList<>();
        fragments.add(new UserOrderDeliveryInfoFragment());
        fragments.add(new UserOrderDetailFragment());
        tabTitle = new String[]{"配送状态","订单详情"};
        adapter = new TabAdapter(getSupportFragmentManager(),tabTitle,fragments);
        initView();
        initListener();
    }

    private void initView(){
        mTitleName.setText("订单列表");
        // With only two pages, a limit of 2 keeps both in memory, so switching tabs does not
        // recreate either fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle, so their labels come from
        // tabTitle.
        mMyOrderList.setupWithViewPager(mViewPager);
        mMyOrderList.setTabMode(TabLayout.MODE_FIXED);
        // Opens on the delivery-status page.
        mMyOrderList.getTabAt(0).select();

    }

    private void initListener(){
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private class TabAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragments;
        private String[] mData;

        public TabAdapter(FragmentManager fm,String[] data,List<Fragment> fragments) {
            super(fm);
            setData(data,fragments);
        }

        /**
         * An empty list is swapped for a new empty one. A non-empty list is kept by reference, so
         * it is shared with the activity's fragments field.
         */
        public void setData(String[] data,List<Fragment> fragments){
            mData = data;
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
            // Indexes the title array by page, so it needs at least as many entries as there are
            // fragments.
            return mData[position];
        }
    }

}
