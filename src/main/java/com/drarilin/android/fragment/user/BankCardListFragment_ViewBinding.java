package com.drarilin.android.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

/**
 * Binds the annotated views of BankCardListFragment (binding code of the kind ButterKnife generates).
 */
public class BankCardListFragment_ViewBinding<T extends BankCardListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or it is not a RecyclerView, so a layout
    // change fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the reference lets the old view hierarchy be collected while the fragment object
    // lives on.
    target.mRecyclerView = null;

    this.target = null;
  }
}
