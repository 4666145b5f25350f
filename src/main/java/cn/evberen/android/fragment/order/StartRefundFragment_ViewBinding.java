/*
 * Connects the fragment to its layout: the constructor finds four required views in source by id
 * and writes them into the fragment's fields. unbind sets those fields to null and drops the
 * target, so the binding can be released only once.
 */
package cn.evberen.android.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class StartRefundFragment_ViewBinding<T extends StartRefundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StartRefundFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mToBePaidListView = Utils.findRequiredViewAsType(source, R.id.mToBePaidListView, "field 'mToBePaidListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.NoneOrder = Utils.findRequiredViewAsType(source, R.id.NoneOrder, "field 'NoneOrder'", AutoRelativeLayout.class);
    target.top = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.top, "field 'top'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToBePaidListView = null;
    target.mSwipeToLoadLayout = null;
    target.NoneOrder = null;
    target.top = null;

    this.target = null;
  }
}
