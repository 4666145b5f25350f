/*
 * Binds the seven views of the withdrawal input screen onto fields of the given fragment: a
 * card-number editor, an amount editor, the submit text, a WeChat name label and three container
 * layouts. The constructor looks each view up by id in the source view and casts it to its type.
 * unbind nulls every bound field and drops the target.
 */
package com.drarilin.android.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.BandCardEditText;

import com.drarilin.android.R;

public class TakeBalanceInputBankCardFragment_ViewBinding<T extends TakeBalanceInputBankCardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TakeBalanceInputBankCardFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The card-number field uses a custom BandCardEditText, so the layout must declare that view
    // class for this cast to succeed.
    target.mETxtBankCardNum = Utils.findRequiredViewAsType(source, R.id.mETxtBankCardNum, "field 'mETxtBankCardNum'", BandCardEditText.class);
    target.mLayerBankCard = Utils.findRequiredViewAsType(source, R.id.mLayerBankCard, "field 'mLayerBankCard'", LinearLayout.class);
    target.mETxtTakeBalance = Utils.findRequiredViewAsType(source, R.id.mETxtTakeBalance, "field 'mETxtTakeBalance'", EditText.class);
    target.mLayerTakeBalance = Utils.findRequiredViewAsType(source, R.id.mLayerTakeBalance, "field 'mLayerTakeBalance'", LinearLayout.class);
    target.mTxtTakeBalance = Utils.findRequiredViewAsType(source, R.id.mTxtTakeBalance, "field 'mTxtTakeBalance'", TextView.class);
    target.mTxtWeiXinName = Utils.findRequiredViewAsType(source, R.id.mTxtWeiXinName, "field 'mTxtWeiXinName'", TextView.class);
    target.mLayerWeiXin = Utils.findRequiredViewAsType(source, R.id.mLayerWeiXin, "field 'mLayerWeiXin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mETxtBankCardNum = null;
    target.mLayerBankCard = null;
    target.mETxtTakeBalance = null;
    target.mLayerTakeBalance = null;
    target.mTxtTakeBalance = null;
    target.mTxtWeiXinName = null;
    target.mLayerWeiXin = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
