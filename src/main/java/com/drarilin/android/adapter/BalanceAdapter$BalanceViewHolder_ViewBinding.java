/*
 * Fills the four TextView fields of a balance row holder from its row view and clears them again
 * on unbind. The constructor looks up each view by id and fails if the view is missing or has
 * another type. unbind nulls the fields and its own target reference.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class BalanceAdapter$BalanceViewHolder_ViewBinding<T extends BalanceAdapter.BalanceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceAdapter$BalanceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.mTxtDate, "field 'mTxtDate'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.mTxtPrice, "field 'mTxtPrice'", TextView.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.mTxtStatus, "field 'mTxtStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtDate = null;
    target.mTxtPrice = null;
    target.mTxtStatus = null;

    this.target = null;
  }
}
