/*
 * Attaches the views of a pay-info row in the express-creation list to the fields of its holder,
 * and later detaches them. The constructor finds each id inside the source view and stores the
 * view on the target. unbind then sets every one of those fields to null and drops the target. The
 * constructor therefore has to run first, and unbind can run only once per binding.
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

public class CreateExpressAdapter$CreateStatusPayInfoCell_ViewBinding<T extends CreateExpressAdapter.CreateStatusPayInfoCell> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public CreateExpressAdapter$CreateStatusPayInfoCell_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when an id is missing from the source
    // view or has the wrong class, so the row layout must contain all eleven ids with these types.
    target.mTxtExpressCarriageFeeTip = Utils.findRequiredViewAsType(source, R.id.mTxtExpressCarriageFeeTip, "field 'mTxtExpressCarriageFeeTip'", TextView.class);
    target.mTxtExpressCarriageFee = Utils.findRequiredViewAsType(source, R.id.mTxtExpressCarriageFee, "field 'mTxtExpressCarriageFee'", TextView.class);
    target.mLayerExpressCarriageFee = Utils.findRequiredViewAsType(source, R.id.mLayerExpressCarriageFee, "field 'mLayerExpressCarriageFee'", RelativeLayout.class);
    target.mETxtTip = Utils.findRequiredViewAsType(source, R.id.mETxtTip, "field 'mETxtTip'", TextView.class);
    target.mTxtServiceCharge = Utils.findRequiredViewAsType(source, R.id.mTxtServiceCharge, "field 'mTxtServiceCharge'", TextView.class);
    target.mServiceTipInfo = Utils.findRequiredViewAsType(source, R.id.mServiceTipInfo, "field 'mServiceTipInfo'", RelativeLayout.class);
    target.mNightCharge = Utils.findRequiredViewAsType(source, R.id.mNightCharge, "field 'mNightCharge'", RelativeLayout.class);
    // Both dividers are looked up as plain View, so no type check or cast applies to them.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.mFestivalTipInfo = Utils.findRequiredViewAsType(source, R.id.mFestivalTipInfo, "field 'mFestivalTipInfo'", RelativeLayout.class);
    target.mTxtFestivalCharge = Utils.findRequiredViewAsType(source, R.id.mTxtFestivalCharge, "field 'mTxtFestivalCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a second unbind call throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtExpressCarriageFeeTip = null;
    target.mTxtExpressCarriageFee = null;
    target.mLayerExpressCarriageFee = null;
    target.mETxtTip = null;
    target.mTxtServiceCharge = null;
    target.mServiceTipInfo = null;
    target.mNightCharge = null;
    target.divider = null;
    target.divider2 = null;
    target.mFestivalTipInfo = null;
    target.mTxtFestivalCharge = null;

    // Clearing the target is what arms the guard above for any later call.
    this.target = null;
  }
}
