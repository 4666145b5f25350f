/*
 * Assigns SettlementFragment's TabLayout and MyViewPager fields from views found by id in the
 * inflated layout, and nulls both on unbind.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

public class SettlementFragment_ViewBinding<T extends SettlementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SettlementFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type throws, naming the field
    // in the quoted text.
    target.mSearchTabTitle = Utils.findRequiredViewAsType(source, R.id.mSearchTabTitle, "field 'mSearchTabTitle'", TabLayout.class);
    target.mSearchViewPager = Utils.findRequiredViewAsType(source, R.id.mSearchViewPager, "field 'mSearchViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchTabTitle = null;
    target.mSearchViewPager = null;

    this.target = null;
  }
}
