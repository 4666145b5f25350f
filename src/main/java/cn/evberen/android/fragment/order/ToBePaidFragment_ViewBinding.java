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

/**
 * Binds ToBePaidFragment's three views by id when ButterKnife.bind is called for that fragment.
 * The constructor finds each id in the inflated view, checks it against the field's type and fails
 * if any is absent. unbind nulls those fields and the held target.
 */
public class ToBePaidFragment_ViewBinding<T extends ToBePaidFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ToBePaidFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mToBePaidListView = Utils.findRequiredViewAsType(source, R.id.mToBePaidListView, "field 'mToBePaidListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.NoneOrder = Utils.findRequiredViewAsType(source, R.id.NoneOrder, "field 'NoneOrder'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToBePaidListView = null;
    target.mSwipeToLoadLayout = null;
    target.NoneOrder = null;

    this.target = null;
  }
}
