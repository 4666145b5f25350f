/*
 * Binds six views of the withdrawal screen from a layout into fields of the screen and clears them
 * again. The constructor looks up each view by id under the given source view and casts it to its
 * widget type. unbind() sets every one of those fields back to null and then drops the target, so
 * the binding can be cleared only once.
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

import com.xgkp.android.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong widget type fails here, and the quoted
    // field name is what the error message names.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mWithDrawalSubmit = Utils.findRequiredViewAsType(source, R.id.mWithDrawalSubmit, "field 'mWithDrawalSubmit'", TextView.class);
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.mEditMoney, "field 'mEditMoney'", EditText.class);
    target.WithDrawalWXName = Utils.findRequiredViewAsType(source, R.id.WithDrawalWXName, "field 'WithDrawalWXName'", TextView.class);
    target.WithDrawalYE = Utils.findRequiredViewAsType(source, R.id.WithDrawalYE, "field 'WithDrawalYE'", TextView.class);
    target.resetWxname = Utils.findRequiredViewAsType(source, R.id.resetWxname, "field 'resetWxname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mWithDrawalSubmit = null;
    target.mEditMoney = null;
    target.WithDrawalWXName = null;
    target.WithDrawalYE = null;
    target.resetWxname = null;

    // Clearing the target last is what makes the guard above trip on any later call.
    this.target = null;
  }
}
