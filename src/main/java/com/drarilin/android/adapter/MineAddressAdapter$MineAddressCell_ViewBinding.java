/*
 * Finds the six views of an address row by id, checks their types and stores them in the holder's
 * fields. unbind later sets those fields to null and may be called only once.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class MineAddressAdapter$MineAddressCell_ViewBinding<T extends MineAddressAdapter.MineAddressCell> implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated call is detected.
   */
  protected T target;

  @UiThread
  public MineAddressAdapter$MineAddressCell_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw during construction, so the layout
    // and the field declarations must agree.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", AppCompatCheckBox.class);
    target.mTxtReceiverName = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtDefault = Utils.findRequiredViewAsType(source, R.id.mTxtDefault, "field 'mTxtDefault'", TextView.class);
    target.mTxtMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtMapAddress, "field 'mTxtMapAddress'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.mImgArrow, "field 'mImgArrow'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.mCheckBox = null;
    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtDefault = null;
    target.mTxtMapAddress = null;
    target.mImgArrow = null;
  }
}
