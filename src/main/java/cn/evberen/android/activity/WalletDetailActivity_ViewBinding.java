/*
 * Binds the wallet detail screen's back icon, tab layout and custom view pager to the activity,
 * and releases them in unbind.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

public class WalletDetailActivity_ViewBinding<T extends WalletDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WalletDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    // The pager is requested as MyViewPager, so the layout must declare that class for this id.
    target.mSearchViewPager = Utils.findRequiredViewAsType(source, R.id.mSearchViewPager, "field 'mSearchViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTabLayout = null;
    target.mSearchViewPager = null;

    // Clearing target makes any later unbind throw rather than repeat.
    this.target = null;
  }
}
