/*
 * Connects SearchLiveActivity's four view fields to views found in a root view, and unbind sets
 * those fields back to null.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

/**
 * Holds the activity until unbind, which releases it.
 */
public class SearchLiveActivity_ViewBinding<T extends SearchLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is absent or the view is of another type; the quoted field name is
   * used in that error message.
   */
  @UiThread
  public SearchLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mSearchTabTitle = Utils.findRequiredViewAsType(source, R.id.mSearchTabTitle, "field 'mSearchTabTitle'", TabLayout.class);
    target.mSearchViewPager = Utils.findRequiredViewAsType(source, R.id.mSearchViewPager, "field 'mSearchViewPager'", MyViewPager.class);
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.mTitleEdit, "field 'mTitleEdit'", TextView.class);
  }

  /**
   * Clears every bound field, then the target, so a second unbind hits the null check and throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mSearchTabTitle = null;
    target.mSearchViewPager = null;
    target.mTitleEdit = null;

    this.target = null;
  }
}
