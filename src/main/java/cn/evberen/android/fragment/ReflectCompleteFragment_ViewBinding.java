/*
 * Assigns ReflectCompleteFragment's three package-visible view fields from views found by id in
 * the inflated layout, and nulls them again on unbind.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ReflectCompleteFragment_ViewBinding<T extends ReflectCompleteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReflectCompleteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. The quoted
    // field name goes into the exception thrown when a required view is absent.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.mWalletDetailNone = Utils.findRequiredViewAsType(source, R.id.mWalletDetailNone, "field 'mWalletDetailNone'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mSwipeToLoadLayout = null;
    target.mWalletDetailNone = null;

    this.target = null;
  }
}
