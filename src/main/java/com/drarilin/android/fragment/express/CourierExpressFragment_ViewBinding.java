package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

/**
 * Binds the annotated views of CourierExpressFragment (binding code of the kind ButterKnife generates).
 */
public class CourierExpressFragment_ViewBinding<T extends CourierExpressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourierExpressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks one of these ids or the view has another type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTxtCourierTodo = Utils.findRequiredViewAsType(source, R.id.mTxtCourierTodo, "field 'mTxtCourierTodo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the references to views that are about to be destroyed.
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mTxtCourierTodo = null;

    this.target = null;
  }
}
