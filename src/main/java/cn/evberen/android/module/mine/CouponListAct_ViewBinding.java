package cn.evberen.android.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views of CouponListAct (binding code of the kind ButterKnife generates).
 */
public class CouponListAct_ViewBinding<T extends CouponListAct> implements Unbinder {
  protected T target;

  /**
   * If coupon_rv is missing, or is not an XRecyclerView, the constructor throws
   * IllegalStateException.
   */
  @UiThread
  public CouponListAct_ViewBinding(T target, View source) {
    this.target = target;

    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRv = null;

    this.target = null;
  }
}
