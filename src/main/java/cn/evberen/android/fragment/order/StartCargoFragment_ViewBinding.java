/*
 * Binds StartCargoFragment's list, refresh layout and empty placeholder by id, and nulls them
 * again on unbind. Each lookup throws if its id is missing or the view has another class.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class StartCargoFragment_ViewBinding<T extends StartCargoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StartCargoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mToBePaidListView = Utils.findRequiredViewAsType(source, R.id.mToBePaidListView, "field 'mToBePaidListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.NoneOrder = Utils.findRequiredViewAsType(source, R.id.NoneOrder, "field 'NoneOrder'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToBePaidListView = null;
    target.mSwipeToLoadLayout = null;
    target.NoneOrder = null;

    this.target = null;
  }
}
