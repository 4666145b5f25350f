/*
 * Shows a two-page swipeable screen whose pages are fragments, with a tab strip above them, a back
 * button and a two-state text toggle. onCreate inflates the layout, binds views, then runs
 * initView to build the fragment list and connect pager, adapter and tabs, and initListener to
 * attach the click and tab handlers. The toggle's new text is broadcast inside the app package
 * each time it is tapped, and the toggle is shown only while the second tab is selected.
 * SwipeBackHelper is called from onCreate, onPostCreate and onDestroy so its swipe-to-close
 * handling follows the activity lifecycle.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.fragment.MyCollectFragment;
import cn.evberen.android.fragment.MyLiveFocusFragment;
import cn.evberen.android.view.MyViewPager;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLiveActivity extends BaseActivity {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mSearchTabTitle)
    TabLayout mSearchTabTitle;
    @BindView(R.id.mSearchViewPager)
    MyViewPager mSearchViewPager;
    /**
     * Fragments in page order; index 0 and 1 line up with the two entries of the adapter's title
     * array.
     */
    private List<Fragment> mFragments;
    private TabAdapter adapter;
    @BindView(R.id.mTitleEdit)
    TextView mTitleEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_live);
        initBar(1);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; initView and initListener below use the fields it fills.
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
        initListener();
        SwipeBackHelper.onCreate(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }

    private void initView() {
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new MyLiveFocusFragment());
        mFragments.add(new MyCollectFragment());
        adapter = new TabAdapter(getSupportFragmentManager(), mFragments);
        mSearchViewPager.setIsCanScroll(true);
        // With only two pages, a limit of 2 keeps both fragments alive once created, so switching
        // tabs never tears one down.
        mSearchViewPager.setOffscreenPageLimit(2);
        mSearchViewPager.setAdapter(adapter);
        // Tabs are built from the adapter, so their number and titles come from getCount and
        // getPageTitle.
        mSearchTabTitle.setupWithViewPager(mSearchViewPager);
        mSearchTabTitle.setTabMode(TabLayout.MODE_FIXED);
        // This runs before initListener attaches the custom tab listener, so this first selection
        // does not pass through onTabSelected.
        mSearchTabTitle.getTabAt(0).select();
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two label texts; the text after the flip is what gets
                // broadcast, so a tap while the first text shows sends the second.
                if ("编辑".equals(mTitleEdit.getText().toString())) {
                    mTitleEdit.setText("完成");
                } else {
                    mTitleEdit.setText("编辑");
                }
                Intent intent = new Intent();
                intent.setAction("Edit");
                // Setting the package limits delivery to receivers inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra("text", mTitleEdit.getText().toString());
                sendBroadcast(intent);
            }
        });
        // Moves the pager to the chosen tab and shows the toggle only on the second page;
        // positions other than 0 and 1 leave its visibility as it was.
        mSearchTabTitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mSearchViewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        mTitleEdit.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTitleEdit.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Adapter over the activity's fragment list with titles from a fixed two-entry array, so the
     * list must not grow past two or getPageTitle would index outside the array.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        private String[] mTabTitle = {"关注", "收藏"};
        private List<Fragment> mData;

        public TabAdapter(FragmentManager fm, List<Fragment> mData) {
            super(fm);
            this.mData = mData;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the page; the list itself never changes after
            // initView.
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
