/*
 * Binds the payment-choice screen's views into a PayStyleActivity and sends taps on five of them
 * to its onViewClick. The constructor looks up each view by id in source, casts it to the declared
 * type and stores it in the target's field. The five clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears the target's
 * fields, removes the listeners and then drops target, so it can run only once.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.xgkp.android.R;

/**
 * T lets one binding serve PayStyleActivity or a subclass of it, and target stays set from
 * construction until unbind.
 */
public class PayStyleActivity_ViewBinding<T extends PayStyleActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can clear its listener, and the next four fields do the same for
   * mSubmitPay, mWxPay, mAlliPay and mPursePay.
   */
  private View view2131755358;

  private View view2131757360;

  private View view2131757356;

  private View view2131757358;

  private View view2131757353;

  @UiThread
  public PayStyleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131755358 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClick, which receives the tapped view and must tell
        // them apart itself, for example by id.
        target.onViewClick(p0);
      }
    });
    // Views that are only displayed or updated get no listener and no field of their own in this
    // binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSubmitPay, "field 'mSubmitPay' and method 'onViewClick'");
    target.mSubmitPay = Utils.castView(view, R.id.mSubmitPay, "field 'mSubmitPay'", TextView.class);
    view2131757360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWxPay, "field 'mWxPay' and method 'onViewClick'");
    target.mWxPay = Utils.castView(view, R.id.mWxPay, "field 'mWxPay'", RelativeLayout.class);
    view2131757356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAlliPay, "field 'mAlliPay' and method 'onViewClick'");
    target.mAlliPay = Utils.castView(view, R.id.mAlliPay, "field 'mAlliPay'", RelativeLayout.class);
    view2131757358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The cast fails unless the layout's mCountdown really is a CountdownView.
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.mCountdown, "field 'mCountdown'", CountdownView.class);
    target.mWxPaySelect = Utils.findRequiredViewAsType(source, R.id.mWxPaySelect, "field 'mWxPaySelect'", ImageView.class);
    target.mAlliPaySelect = Utils.findRequiredViewAsType(source, R.id.mAlliPaySelect, "field 'mAlliPaySelect'", ImageView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.mPayTime, "field 'mPayTime'", TextView.class);
    target.mPursePaySelect = Utils.findRequiredViewAsType(source, R.id.mPursePaySelect, "field 'mPursePaySelect'", ImageView.class);
    target.mWalletBalance = Utils.findRequiredViewAsType(source, R.id.mWalletBalance, "field 'mWalletBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPursePay, "field 'mPursePay' and method 'onViewClick'");
    target.mPursePay = Utils.castView(view, R.id.mPursePay, "field 'mPursePay'", RelativeLayout.class);
    view2131757353 = view;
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
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.title = null;
    target.mSubmitPay = null;
    target.mWxPay = null;
    target.mAlliPay = null;
    target.mCountdown = null;
    target.mWxPaySelect = null;
    target.mAlliPaySelect = null;
    target.mPayTime = null;
    target.mPursePaySelect = null;
    target.mWalletBalance = null;
    target.mPursePay = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131757360.setOnClickListener(null);
    view2131757360 = null;
    view2131757356.setOnClickListener(null);
    view2131757356 = null;
    view2131757358.setOnClickListener(null);
    view2131757358 = null;
    view2131757353.setOnClickListener(null);
    view2131757353 = null;

    this.target = null;
  }
}
