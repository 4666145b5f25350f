/*
 * Attaches the nine views of a saved-address row to the fields of its holder, and later detaches
 * them. The constructor copies each view found in the source view onto the target. unbind nulls
 * those same nine fields and then the target, so a second unbind throws.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ExpressAddressListAdapter$ExpressAddressCell_ViewBinding<T extends ExpressAddressListAdapter.ExpressAddressCell> implements Unbinder {
  /**
   * The row holder being filled; it stays set until unbind clears it.
   */
  protected T target;

  @UiThread
  public ExpressAddressListAdapter$ExpressAddressCell_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw an
    // IllegalStateException, so the row layout must define all nine ids.
    target.mTxtReceiverName = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtMapAddress, "field 'mTxtMapAddress'", TextView.class);
    // The divider is found as a plain View, so any widget class is accepted for it.
    target.mLayerDivider = Utils.findRequiredView(source, R.id.mLayerDivider, "field 'mLayerDivider'");
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", AppCompatCheckBox.class);
    target.mTxtModify = Utils.findRequiredViewAsType(source, R.id.mTxtModify, "field 'mTxtModify'", TextView.class);
    target.mTxtDel = Utils.findRequiredViewAsType(source, R.id.mTxtDel, "field 'mTxtDel'", TextView.class);
    target.mLayerAction = Utils.findRequiredViewAsType(source, R.id.mLayerAction, "field 'mLayerAction'", RelativeLayout.class);
    target.mTxtReceiverDefault = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverDefault, "field 'mTxtReceiverDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtMapAddress = null;
    target.mLayerDivider = null;
    target.mCheckBox = null;
    target.mTxtModify = null;
    target.mTxtDel = null;
    target.mLayerAction = null;
    target.mTxtReceiverDefault = null;

    this.target = null;
  }
}
