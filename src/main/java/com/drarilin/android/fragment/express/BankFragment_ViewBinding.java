/*
 * Connects BankFragment's eight view fields to their layout views by ID when constructed and nulls
 * them again on unbind, through Butter Knife's helpers.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class BankFragment_ViewBinding<T extends BankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BankFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or the view has a different type; the quoted
    // string names the field in that error.
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.mAccountName, "field 'mAccountName'", EditText.class);
    target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.mAccountNumber, "field 'mAccountNumber'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.mBankName, "field 'mBankName'", EditText.class);
    target.mBankCode = Utils.findRequiredViewAsType(source, R.id.mBankCode, "field 'mBankCode'", EditText.class);
    target.mBankPlace = Utils.findRequiredViewAsType(source, R.id.mBankPlace, "field 'mBankPlace'", EditText.class);
    target.mBankLicenceElectronic1 = Utils.findRequiredViewAsType(source, R.id.mBankLicenceElectronic1, "field 'mBankLicenceElectronic1'", ImageButton.class);
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.mCheckBoxAgree, "field 'mCheckBoxAgree'", CheckBox.class);
    target.mLayerNext = Utils.findRequiredViewAsType(source, R.id.mLayerNext, "field 'mLayerNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountName = null;
    target.mAccountNumber = null;
    target.mBankName = null;
    target.mBankCode = null;
    target.mBankPlace = null;
    target.mBankLicenceElectronic1 = null;
    target.mCheckBoxAgree = null;
    target.mLayerNext = null;

    this.target = null;
  }
}
