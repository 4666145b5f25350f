/*
 * Shows the user's orders in a two-page ViewPager, with one page for each RadioButton in the
 * bottom bar, under a title bar that has back and call buttons. onCreate sets every field before
 * it is used. The RadioGroup and the pager drive each other, and the title follows the checked
 * button. Pages, list indices and buttons share one order: 0 for shop orders and 1 for courier
 * orders.
 */
package cn.evberen.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.module.buyerOrder.BuyerOrderFragment;

import com.drarilin.android.fragment.express.order.ExpressOrderTabFragment;
import com.drarilin.android.util.AppUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.xgkp.android.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.List;

public class NewOrderListActivity extends com.drarilin.android.activity.BaseActivity {

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRightImageView)
    ImageView mTitleRightImageView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mShopOrder)
    RadioButton mShopOrder;
    @BindView(R.id.mCourierOrder)
    RadioButton mCourierOrder;
    @BindView(com.xgkp.android.R.id.bottom)
    RadioGroup bottom;
    /**
     * Holds the page fragments in pager order. The list starts empty and the adapter constructor
     * adds exactly two, so the adapter must be built only once.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private MyFragmentPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_list);
        // Must follow setContentView, because binding looks up the @BindView ids in the inflated
        // content.
        ButterKnife.bind(this);
        // Flag 1 selects the green status bar tint.
        initBar(1);
        AutoLayoutConifg.getInstance().init(this);
        initView();
        initListener();
    }

    private void initView() {
        mTitleRightImageView.setVisibility(View.VISIBLE);
        mTitleRightImageView.setImageDrawable(getResources().getDrawable(R.mipmap.service));
        mTitleName.setText("商城订单");

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not destroy either page.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        mViewPager.requestDisallowInterceptTouchEvent(false);
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleRightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.call(NewOrderListActivity.this, "400-000-0000");
            }
        });
        bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Starts at 0, so a checked id other than the two buttons shows the first page and
                // leaves the title unchanged.
                int item = 0;
                switch (checkedId) {
                    case R.id.mShopOrder:
                        item = 0;
                        mTitleName.setText("商城订单");
                        break;
                    case R.id.mCourierOrder:
                        item = 1;
                        mTitleName.setText("寄件订单");
                        break;
                }
                // After a swipe, bottom.check in onPageSelected fires this listener, which asks
                // for the page already shown. The reverse call ends there because RadioGroup.check
                // ignores an id that is already checked.
                mViewPager.setCurrentItem(item);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 1 maps to the shop-order button, matching the order in
                // which the fragments are added.
                int checkId = R.id.mShopOrder;
                switch (position) {
                    case 1:
                        checkId = R.id.mCourierOrder;
                        break;
                }
                bottom.check(checkId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initBar(int flag) {
        // Both branches act only from KitKat on. They make the status bar translucent and let
        // SystemBarTintManager draw a coloured view behind it: flag 1 uses green_new, flag 2 uses
        // gray, and any other flag does nothing.
        if (flag == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(R.color.green_new);                //通知栏所需颜色

            }
        }
        if (flag == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(R.color.gray);                //通知栏所需颜色
            }
        }
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            // Indices 0 and 1 must match the button mapping in initListener. A second adapter
            // would append two more fragments to the shared list.
            fragments.add(0, new BuyerOrderFragment());
            fragments.add(1, new ExpressOrderTabFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
