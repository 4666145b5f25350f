package com.drarilin.android.fragment.express.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

/**
 * Binds the annotated views of ExpressOrderListFragment (binding code of the kind ButterKnife generates).
 */
public class ExpressOrderListFragment_ViewBinding<T extends ExpressOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: if the layout lacks either id, binding fails and names the field.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding unbinds once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the destroyed views be freed while the fragment object lives on.
    target.mSwipeToLoadLayout = null;
    target.swipeTarget = null;

    this.target = null;
  }
}
