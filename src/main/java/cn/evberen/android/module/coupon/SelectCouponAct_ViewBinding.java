/*
 * Binds SelectCouponAct's three view fields from the inflated layout and clears them on unbind. A
 * lookup fails with an exception naming the field when the id is missing or the view has another
 * type. unbind nulls the fields and the target, so a second call throws IllegalStateException.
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

public class SelectCouponAct_ViewBinding<T extends SelectCouponAct> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCouponAct_ViewBinding(T target, View source) {
    this.target = target;

    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", XRecyclerView.class);
    target.tvNotSelect = Utils.findRequiredViewAsType(source, R.id.tv_not_select, "field 'tvNotSelect'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlToolBar = null;
    target.rvCoupon = null;
    target.tvNotSelect = null;

    this.target = null;
  }
}
