/*
 * Binds ExpressDetailTabFragment's RecyclerView field to R.id.mRecyclerView on construction and
 * clears it on unbind, through Butter Knife's helpers.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ExpressDetailTabFragment_ViewBinding<T extends ExpressDetailTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressDetailTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no such ID or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
