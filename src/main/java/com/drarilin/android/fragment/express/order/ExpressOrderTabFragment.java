/*
 * Hosts three tabs of express orders, all, in progress and completed, each backed by its own
 * ExpressOrderListFragment built with the matching status type in its arguments. A ViewPager shows
 * the list fragments through a FragmentPagerAdapter, and a tab strip above it mirrors the selected
 * page. The two are kept in step in both directions, using the pager's tag as a flag to tell a tab
 * click apart from a swipe. Opening the screen also records an analytics event.
 */
package com.drarilin.android.fragment.express.order;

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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarilin.android.Constant;
import com.drarilin.android.R;
import com.drarilin.android.component.entity.TabEntity;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递订单界面
 */
public class ExpressOrderTabFragment extends TemplateFragment {
  public static final String TAG = "ExpressOrderTabFragment";

  @BindView(R.id.mCommonTabLayout)
  CommonTabLayout mCommonTabLayout;
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;

  /**
   * 表头菜单
   */
  private String[] titles = { "全部", "进行中", "已完成" };
  /**
   * tabLayout，保存表头菜单
   */
  private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
  /**
   * fragment初始化，ViewPager加载保存参数
   */
  private List<ExpressOrderListFragment> fragments = new ArrayList<>();

  @Override
  public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView,
      Bundle savedInstanceState) {
    mLayerContextView.setLayoutResource(R.layout.fm_order_tab);
    mLayerContextView.inflate();
    ButterKnife.bind(this, parentView);
    setupData();
    setupListener();
    AppUtil.onUmengEventRecord(Constant.UmengEventId.goMyOrder);
  }

  /**
   * 全部资源初始化，设置视图关联的数据
   */
  private void setupData() {
    hideHead();
    hideRightImg();
    hideRightTxt();
    for (int i = 0; i < titles.length; i++) {
      tabs.add(new TabEntity(titles[i]));
      ExpressOrderListFragment expressOrderListFragment = new ExpressOrderListFragment();
      Bundle bundle = new Bundle();
      // The index picks the status type; the list fragment uses it in its API request to filter
      // the orders.
      if (i == 0) {
        bundle.putString(ExpressOrderListFragment.KEY_ORDER_TYPE, ExpressOrderListFragment.TYPE_ALL);
      } else if (i == 1) {
        bundle.putString(ExpressOrderListFragment.KEY_ORDER_TYPE, "ing");
      } else if (i == 2) {
        bundle.putString(ExpressOrderListFragment.KEY_ORDER_TYPE, "complete");
      }
      expressOrderListFragment.setArguments(bundle);
      fragments.add(expressOrderListFragment);
    }
    mCommonTabLayout.setTabData(tabs);

    //设置viewPager的limit，不要让在切换tab时销毁其他界面
    mViewPager.setOffscreenPageLimit(4);
    mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
  }

  /**
   * 视图事件（点击、事件处理等）监听初始化
   */
  private void setupListener() {
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // A tab click sets the tag to false before moving the pager, so that page change skips
      // re-selecting the tab that is already selected; a swipe finds the tag null or true and
      // moves the tab strip to follow the pager.
      @Override public void onPageSelected(int position) {
        Object setTag = mViewPager.getTag();
        if (setTag == null || (boolean) setTag) {
          mCommonTabLayout.setCurrentTab(position);
        }
        // Reset after each page change so the next swipe syncs the tab strip again.
        mViewPager.setTag(true);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        mViewPager.setTag(false);
        mViewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
  }

  /**
   * Serves the prebuilt list fragments by index, so the page count and page titles follow
   * fragments and titles.
   */
  private class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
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

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }
}
