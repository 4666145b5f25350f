package cn.evberen.android.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views of BalanceAct (binding code of the kind ButterKnife generates).
 */
public class BalanceAct_ViewBinding<T extends BalanceAct> implements Unbinder {
  protected T target;

  /**
   * If recharge_recycler is missing, or is not an XRecyclerView, the constructor throws
   * IllegalStateException.
   */
  @UiThread
  public BalanceAct_ViewBinding(T target, View source) {
    this.target = target;

    target.rechargeRecycler = Utils.findRequiredViewAsType(source, R.id.recharge_recycler, "field 'rechargeRecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeRecycler = null;

    this.target = null;
  }
}
