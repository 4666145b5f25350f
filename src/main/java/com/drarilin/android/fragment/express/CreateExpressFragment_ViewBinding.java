package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

/**
 * Binds the annotated views of CreateExpressFragment (binding code of the kind ButterKnife generates).
 */
public class CreateExpressFragment_ViewBinding<T extends CreateExpressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreateExpressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws; nulling target at the end is what marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
