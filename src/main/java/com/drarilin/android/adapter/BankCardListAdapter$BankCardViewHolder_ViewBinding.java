/*
 * Fills the card number field and the three row layouts of a bank card holder from its row view,
 * and clears them on unbind. Each lookup fails if the id is missing or the view has another type.
 * unbind nulls all four fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.BandCardEditText;

import com.drarilin.android.R;

public class BankCardListAdapter$BankCardViewHolder_ViewBinding<T extends BankCardListAdapter.BankCardViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardListAdapter$BankCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtBankCardNum = Utils.findRequiredViewAsType(source, R.id.mTxtBankCardNum, "field 'mTxtBankCardNum'", BandCardEditText.class);
    target.mLayerBankCard = Utils.findRequiredViewAsType(source, R.id.mLayerBankCard, "field 'mLayerBankCard'", LinearLayout.class);
    target.mLayerNewBankCard = Utils.findRequiredViewAsType(source, R.id.mLayerNewBankCard, "field 'mLayerNewBankCard'", LinearLayout.class);
    target.mLayerWeiXin = Utils.findRequiredViewAsType(source, R.id.mLayerWeiXin, "field 'mLayerWeiXin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtBankCardNum = null;
    target.mLayerBankCard = null;
    target.mLayerNewBankCard = null;
    target.mLayerWeiXin = null;

    this.target = null;
  }
}
