/*
 * Connects BankSettlementFragment's seven view fields to layout views by ID on construction and
 * clears them on unbind, through Butter Knife's helpers.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class BankSettlementFragment_ViewBinding<T extends BankSettlementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BankSettlementFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has another type, naming the
    // field from the quoted string.
    target.mSettlementAccountName = Utils.findRequiredViewAsType(source, R.id.mSettlementAccountName, "field 'mSettlementAccountName'", EditText.class);
    target.mSettlementAccountNumber = Utils.findRequiredViewAsType(source, R.id.mSettlementAccountNumber, "field 'mSettlementAccountNumber'", EditText.class);
    target.mSettlementBankName = Utils.findRequiredViewAsType(source, R.id.mSettlementBankName, "field 'mSettlementBankName'", EditText.class);
    target.mSettlementBankCode = Utils.findRequiredViewAsType(source, R.id.mSettlementBankCode, "field 'mSettlementBankCode'", EditText.class);
    target.mSettlementBankPlace = Utils.findRequiredViewAsType(source, R.id.mSettlementBankPlace, "field 'mSettlementBankPlace'", EditText.class);
    target.mLayerSettleAccounts = Utils.findRequiredViewAsType(source, R.id.mLayerSettleAccounts, "field 'mLayerSettleAccounts'", LinearLayout.class);
    target.mLayerCreate = Utils.findRequiredViewAsType(source, R.id.mLayerCreate, "field 'mLayerCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views, so they are not held after
    // unbinding.
    target.mSettlementAccountName = null;
    target.mSettlementAccountNumber = null;
    target.mSettlementBankName = null;
    target.mSettlementBankCode = null;
    target.mSettlementBankPlace = null;
    target.mLayerSettleAccounts = null;
    target.mLayerCreate = null;

    this.target = null;
  }
}
