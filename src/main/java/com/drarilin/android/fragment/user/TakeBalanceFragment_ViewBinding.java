/*
 * Binds the five views of a take-balance screen onto fields of the given fragment, then clears
 * them again. The constructor looks each view up by id in the source view and casts it to its
 * declared type. unbind nulls the same fields and drops the target.
 */
package com.drarilin.android.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class TakeBalanceFragment_ViewBinding<T extends TakeBalanceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TakeBalanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup fails with an error naming the quoted field if the id is missing from the source
    // view or the view has another type. A layout change must keep these ids and types.
    target.mTxtTakeBalance = Utils.findRequiredViewAsType(source, R.id.mTxtTakeBalance, "field 'mTxtTakeBalance'", TextView.class);
    target.mTxtTakeBalanceTip = Utils.findRequiredViewAsType(source, R.id.mTxtTakeBalanceTip, "field 'mTxtTakeBalanceTip'", TextView.class);
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.mTxtBalance, "field 'mTxtBalance'", TextView.class);
    target.mLayerEmptyBalance = Utils.findRequiredViewAsType(source, R.id.mLayerEmptyBalance, "field 'mLayerEmptyBalance'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTakeBalance = null;
    target.mTxtTakeBalanceTip = null;
    target.mTxtBalance = null;
    target.mLayerEmptyBalance = null;
    target.swipeTarget = null;

    this.target = null;
  }
}
