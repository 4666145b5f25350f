package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.fragment.BigDataCartFragment;
import cn.evberen.android.fragment.BigDataCollectionFragment;
import cn.evberen.android.fragment.BigDataSalesFragment;
import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

/**
 * The store's goods analysis (from the big data page): three tabs, the goods by sales, by
 * favourites and by carts.
 */
public class ProductAnalysisActivity extends BaseAppcomatActivity {
    /**
     * Tab titles in the same order as fragments. Both arrays must keep the same length and order.
     */
    private static final String[] TITLES = {"销量", "收藏", "加购"};

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;

    /**
     * Created once with the screen and handed out by getItem. FragmentPagerAdapter calls getItem
     * only when the fragment manager has no fragment for that page yet.
     */
    private final Fragment[] fragments = {new BigDataSalesFragment(), new BigDataCollectionFragment(), new BigDataCartFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_analysis_layout);
        ButterKnife.bind(this);
        initBar(GREEN_BAR);
        mTitleName.setText("商品分析");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return TITLES[position];
            }
        });
        // Called after the adapter is set, so the tabs are built from its page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
