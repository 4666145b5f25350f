/*
 * ButterKnife view binding for WalletActivity. The constructor looks up six views by id under the
 * given root and assigns them to the activity's fields, and unbind clears them. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package cn.evberen.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mWalletMoney = Utils.findRequiredViewAsType(source, R.id.mWalletMoney, "field 'mWalletMoney'", TextView.class);
    target.mWalletDetail = Utils.findRequiredViewAsType(source, R.id.mWalletDetail, "field 'mWalletDetail'", ImageView.class);
    target.mWalletWithdrawal = Utils.findRequiredViewAsType(source, R.id.mWalletWithdrawal, "field 'mWalletWithdrawal'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mWalletMoney = null;
    target.mWalletDetail = null;
    target.mWalletWithdrawal = null;
    target.mTitleRight = null;

    this.target = null;
  }
}
