package cn.evberen.android.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of RechargeAct (binding code of the kind ButterKnife generates).
 */
public class RechargeAct_ViewBinding<T extends RechargeAct> implements Unbinder {
  protected T target;

  private View viewTxtRecharge;

  private View viewTxtToCouponList;

  @UiThread
  public RechargeAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view has
    // another type. The quoted text names the member in that message.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.txtDescribe = Utils.findRequiredViewAsType(source, R.id.txt_describe, "field 'txtDescribe'", TextView.class);
    target.txtRecharge = Utils.findRequiredViewAsType(source, R.id.txt_recharge, "field 'txtRecharge'", TextView.class);
    target.txtToCouponList = Utils.findRequiredViewAsType(source, R.id.txt_to_coupon_list, "field 'txtToCouponList'", TextView.class);
    target.txtGiveMoney = Utils.findRequiredViewAsType(source, R.id.txt_give_money, "field 'txtGiveMoney'", TextView.class);
    View view;
    // txt_recharge is looked up again for its click, so viewTxtRecharge is the same view as
    // target.txtRecharge. It is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.txt_recharge, "method 'onViewClicked'");
    viewTxtRecharge = view;
    // Both listeners call onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_to_coupon_list, "method 'onViewClicked'");
    viewTxtToCouponList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because this.target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.txtDescribe = null;
    target.txtRecharge = null;
    target.txtToCouponList = null;
    target.txtGiveMoney = null;

    // The listener captures target, so removing it stops the view from keeping the activity alive.
    viewTxtRecharge.setOnClickListener(null);
    viewTxtRecharge = null;

    viewTxtToCouponList.setOnClickListener(null);
    viewTxtToCouponList = null;

    this.target = null;
  }
}
