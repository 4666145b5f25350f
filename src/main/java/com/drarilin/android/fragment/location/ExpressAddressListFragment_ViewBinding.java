package com.drarilin.android.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

/**
 * Binds the annotated views of ExpressAddressListFragment (binding code of the kind ButterKnife generates).
 */
public class ExpressAddressListFragment_ViewBinding<T extends ExpressAddressListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressAddressListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // All four views are required: if the layout lacks any of these ids, binding fails and names
    // the field.
    target.mETxtSearch = Utils.findRequiredViewAsType(source, R.id.mETxtSearch, "field 'mETxtSearch'", EditText.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mTxtNewAddress = Utils.findRequiredViewAsType(source, R.id.mTxtNewAddress, "field 'mTxtNewAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding unbinds once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the destroyed views be freed while the fragment object lives on.
    target.mETxtSearch = null;
    target.mSwipeToLoadLayout = null;
    target.swipeTarget = null;
    target.mTxtNewAddress = null;

    this.target = null;
  }
}
