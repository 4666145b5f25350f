package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

/**
 * Binds the annotated views of SenderExpressFragment (binding code of the kind ButterKnife generates).
 */
public class SenderExpressFragment_ViewBinding<T extends SenderExpressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SenderExpressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // All three ids must exist in the layout with these types, or binding throws naming the field.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws; target is nulled last to mark the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the views lets the fragment outlive its layout without holding it.
    target.top = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
