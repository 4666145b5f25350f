/*
 * Fills the eight view fields of BankCardActivity by looking up each id in the source view and
 * casting it to the field's type, and sets them back to null on unbind. All lookups happen in the
 * constructor, so a missing id or a wrong view type fails there rather than at first use.
 */
package cn.evberen.android.module.depositCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.BandCardEditText;

import com.xgkp.android.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.mAccount, "field 'mAccount'", BandCardEditText.class);
    target.mBandName = Utils.findRequiredViewAsType(source, R.id.mBandName, "field 'mBandName'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", EditText.class);
    target.mWithDrawalSubmit = Utils.findRequiredViewAsType(source, R.id.mWithDrawalSubmit, "field 'mWithDrawalSubmit'", TextView.class);
    target.WithDrawalYE = Utils.findRequiredViewAsType(source, R.id.WithDrawalYE, "field 'WithDrawalYE'", TextView.class);
    target.WithDrawalAll = Utils.findRequiredViewAsType(source, R.id.WithDrawalAll, "field 'WithDrawalAll'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mAccount = null;
    target.mBandName = null;
    target.mName = null;
    target.mMoney = null;
    target.mWithDrawalSubmit = null;
    target.WithDrawalYE = null;
    target.WithDrawalAll = null;

    // Dropping the target reference marks the binding as cleared and stops it from holding on to
    // the activity.
    this.target = null;
  }
}
