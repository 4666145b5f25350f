/*
 * Assigns the fragment's RecyclerView (id swipe_target) and SwipeToLoadLayout (id
 * mSwipeToLoadLayout) from the source view, each looked up as a required view of the stated type;
 * unbind sets both fields back to null and forgets the target.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

public class StationListExpressFragment_ViewBinding<T extends StationListExpressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StationListExpressFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null after the first one, so this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
