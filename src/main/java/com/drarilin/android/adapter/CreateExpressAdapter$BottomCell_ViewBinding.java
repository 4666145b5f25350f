/*
 * Generated binder that fills the five view fields of a BottomCell from its inflated layout, then
 * nulls them again on unbind. The constructor must run with the holder's root view before any
 * field is read, and unbind works only once per binding.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class CreateExpressAdapter$BottomCell_ViewBinding<T extends CreateExpressAdapter.BottomCell> implements Unbinder {
  protected T target;

  @UiThread
  public CreateExpressAdapter$BottomCell_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.mLabelTotalPrice = Utils.findRequiredViewAsType(source, R.id.mLabelTotalPrice, "field 'mLabelTotalPrice'", TextView.class);
    target.mTxtTotalPriceTip = Utils.findRequiredViewAsType(source, R.id.mTxtTotalPriceTip, "field 'mTxtTotalPriceTip'", TextView.class);
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.mCheckBoxAgree, "field 'mCheckBoxAgree'", CheckBox.class);
    target.mLabelAgreeLimit = Utils.findRequiredViewAsType(source, R.id.mLabelAgreeLimit, "field 'mLabelAgreeLimit'", LabelView.class);
    target.mTxtPublishOrder = Utils.findRequiredViewAsType(source, R.id.mTxtPublishOrder, "field 'mTxtPublishOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelTotalPrice = null;
    target.mTxtTotalPriceTip = null;
    target.mCheckBoxAgree = null;
    target.mLabelAgreeLimit = null;
    target.mTxtPublishOrder = null;

    this.target = null;
  }
}
