/*
 * Wires GiftAddressActivity's views by finding each required id in the source view and casting it
 * into the activity's fields. It also routes clicks on the default address block, the
 * select-address text and the submit button to onViewClick. unbind reverses this by nulling the
 * fields, removing the listeners and dropping the target.
 */
package cn.evberen.android.module.integralMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class GiftAddressActivity_ViewBinding<T extends GiftAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners:
   * view2131755565 holds rl_default_address, view2131755568 holds txt_select_address and
   * view2131755428 holds txt_submit.
   */
  private View view2131755565;

  private View view2131755568;

  private View view2131755428;

  @UiThread
  public GiftAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or has the wrong type,
    // so the layout must contain every bound id.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_default_address, "field 'rlDefaultAddress' and method 'onViewClick'");
    target.rlDefaultAddress = Utils.castView(view, R.id.rl_default_address, "field 'rlDefaultAddress'", RelativeLayout.class);
    view2131755565 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'txtSelectAddress' and method 'onViewClick'");
    target.txtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'txtSelectAddress'", TextView.class);
    view2131755568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtGiftName = Utils.findRequiredViewAsType(source, R.id.txt_gift_name, "field 'txtGiftName'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtPayIntegral = Utils.findRequiredViewAsType(source, R.id.txt_pay_integral, "field 'txtPayIntegral'", TextView.class);
    // The submit button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onViewClick'");
    view2131755428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAddress = null;
    target.txtName = null;
    target.txtMobile = null;
    target.rlDefaultAddress = null;
    target.txtSelectAddress = null;
    target.txtGiftName = null;
    target.txtNum = null;
    target.txtIntegral = null;
    target.txtPayIntegral = null;

    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
    view2131755428.setOnClickListener(null);
    view2131755428 = null;

    this.target = null;
  }
}
