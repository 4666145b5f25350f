package cn.evberen.android.module.integralMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evberen.android.view.XCRoundImageView;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of HomePageActivity (binding code of the kind ButterKnife generates).
 */
public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. After that, a repeat unbind throws instead of
   * clearing twice.
   */
  protected T target;

  private View viewTxtIntegralRule;

  private View viewTxtIntegralGiving;

  private View viewTxtExchangeOrder;

  private View viewTxtCouponMore;

  private View viewTxtGiftMore;

  /**
   * target is final so the five anonymous listeners can capture it. Every lookup is required. If
   * an id is missing from source, the constructor throws IllegalStateException with the quoted
   * field or method name. The layout must therefore hold all eleven distinct ids.
   */
  @UiThread
  public HomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rvCouponArea = Utils.findRequiredViewAsType(source, R.id.rv_coupon_area, "field 'rvCouponArea'", RecyclerView.class);
    target.rvGiftArea = Utils.findRequiredViewAsType(source, R.id.rv_gift_area, "field 'rvGiftArea'", RecyclerView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    // The view is cast to XCRoundImageView. If a view of another class sits under iv_advertising,
    // the lookup throws rather than returning null.
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", XCRoundImageView.class);
    target.txtGiftMore = Utils.findRequiredViewAsType(source, R.id.txt_gift_more, "field 'txtGiftMore'", TextView.class);
    target.txtCouponMore = Utils.findRequiredViewAsType(source, R.id.txt_coupon_more, "field 'txtCouponMore'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_integral_rule, "method 'onViewClick'");
    viewTxtIntegralRule = view;
    // Each listener passes the tapped view as p0, so onViewClick must tell the five targets apart
    // by id. All debounced listeners share one gate: a tap on any of them blocks the others until
    // the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_integral_giving, "method 'onViewClick'");
    viewTxtIntegralGiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange_order, "method 'onViewClick'");
    viewTxtExchangeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // txt_coupon_more and txt_gift_more were already bound as fields above. The field and the
    // click target are the same view object.
    view = Utils.findRequiredView(source, R.id.txt_coupon_more, "method 'onViewClick'");
    viewTxtCouponMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift_more, "method 'onViewClick'");
    viewTxtGiftMore = view;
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
    // this.target is nulled at the end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.rvCouponArea = null;
    target.rvGiftArea = null;
    target.txtIntegral = null;
    target.txtMsg = null;
    target.ivAdvertising = null;
    target.txtGiftMore = null;
    target.txtCouponMore = null;

    // Removing the listener drops the anonymous class's reference to target. A view that outlives
    // the activity then no longer keeps it reachable.
    viewTxtIntegralRule.setOnClickListener(null);
    viewTxtIntegralRule = null;

    viewTxtIntegralGiving.setOnClickListener(null);
    viewTxtIntegralGiving = null;

    viewTxtExchangeOrder.setOnClickListener(null);
    viewTxtExchangeOrder = null;

    viewTxtCouponMore.setOnClickListener(null);
    viewTxtCouponMore = null;

    viewTxtGiftMore.setOnClickListener(null);
    viewTxtGiftMore = null;

    this.target = null;
  }
}
