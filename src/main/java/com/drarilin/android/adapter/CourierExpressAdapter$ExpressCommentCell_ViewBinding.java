/*
 * Attaches the rating bar and courier comment text of an express comment cell to its fields from a
 * source view. unbind clears them again, and works once per binding.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import io.techery.properratingbar.ProperRatingBar;

public class CourierExpressAdapter$ExpressCommentCell_ViewBinding<T extends CourierExpressAdapter.ExpressCommentCell> implements Unbinder {
  protected T target;

  @UiThread
  public CourierExpressAdapter$ExpressCommentCell_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the ID is absent from source or the view there is not a ProperRatingBar.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", ProperRatingBar.class);
    target.mTxtCommentCourier = Utils.findRequiredViewAsType(source, R.id.mTxtCommentCourier, "field 'mTxtCommentCourier'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatingBar = null;
    target.mTxtCommentCourier = null;

    // Dropping target makes any later unbind call throw instead of clearing the fields a second
    // time.
    this.target = null;
  }
}
