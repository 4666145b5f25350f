/*
 * Connects CouponDetailActivity's six TextView fields to views in a source hierarchy and sends
 * clicks on the submit view to onViewClick. unbind undoes all of this and may be called only once.
 */
package cn.evberen.android.module.integralMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class CouponDetailActivity_ViewBinding<T extends CouponDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view found in the constructor, so unbind can remove its click listener.
   */
  private View view2131755428;

  @UiThread
  public CouponDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.txt_goods_integral, "field 'txtGoodsIntegral'", TextView.class);
    target.txtEffectiveDate = Utils.findRequiredViewAsType(source, R.id.txt_effective_date, "field 'txtEffectiveDate'", TextView.class);
    target.txtPrompt = Utils.findRequiredViewAsType(source, R.id.txt_prompt, "field 'txtPrompt'", TextView.class);
    target.txtDiscountPrice = Utils.findRequiredViewAsType(source, R.id.txt_discount_price, "field 'txtDiscountPrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onViewClick'");
    view2131755428 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the click to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtGoodsName = null;
    target.txtGoodsIntegral = null;
    target.txtEffectiveDate = null;
    target.txtPrompt = null;
    target.txtDiscountPrice = null;
    target.txtPrice = null;

    view2131755428.setOnClickListener(null);
    view2131755428 = null;

    this.target = null;
  }
}
