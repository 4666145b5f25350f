/*
 * Looks up four views of an express bind cell under a source view and stores them in the cell's
 * fields; unbind later sets them back to null. The constructor must run first, on the UI thread,
 * and unbind may run only once per binding.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class CourierExpressAdapter$ExpressBindCell_ViewBinding<T extends CourierExpressAdapter.ExpressBindCell> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing ID or a view of another class throws an
   * IllegalStateException, and the quoted field text names the field in that message.
   */
  @UiThread
  public CourierExpressAdapter$ExpressBindCell_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayerCreateQRCode = Utils.findRequiredViewAsType(source, R.id.mLayerCreateQRCode, "field 'mLayerCreateQRCode'", RelativeLayout.class);
    target.mTxtBindLabel = Utils.findRequiredViewAsType(source, R.id.mTxtBindLabel, "field 'mTxtBindLabel'", TextView.class);
    target.mTxtBindNum = Utils.findRequiredViewAsType(source, R.id.mTxtBindNum, "field 'mTxtBindNum'", TextView.class);
    target.mLayerBindNum = Utils.findRequiredViewAsType(source, R.id.mLayerBindNum, "field 'mLayerBindNum'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayerCreateQRCode = null;
    target.mTxtBindLabel = null;
    target.mTxtBindNum = null;
    target.mLayerBindNum = null;

    this.target = null;
  }
}
