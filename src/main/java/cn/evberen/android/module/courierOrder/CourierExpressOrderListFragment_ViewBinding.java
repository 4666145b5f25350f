package cn.evberen.android.module.courierOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.xgkp.android.R;

/**
 * Binds the annotated views of CourierExpressOrderListFragment (binding code of the kind ButterKnife generates).
 */
public class CourierExpressOrderListFragment_ViewBinding<T extends CourierExpressOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourierExpressOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // SwipeToLoadLayout finds its content child by the swipe_target id, so that id must stay on
    // the RecyclerView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
