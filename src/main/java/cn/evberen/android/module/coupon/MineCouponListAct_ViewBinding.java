/*
 * ButterKnife binding for MineCouponListAct: the constructor finds the tool bar, the coupon
 * XRecyclerView and the tv_not_select text in the source view and assigns them to the activity's
 * fields, and unbind clears them.
 */
package cn.evberen.android.module.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class MineCouponListAct_ViewBinding<T extends MineCouponListAct> implements Unbinder {
  protected T target;

  @UiThread
  public MineCouponListAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", XRecyclerView.class);
    target.tvNotSelect = Utils.findRequiredViewAsType(source, R.id.tv_not_select, "field 'tvNotSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlToolBar = null;
    target.rvCoupon = null;
    target.tvNotSelect = null;

    this.target = null;
  }
}
