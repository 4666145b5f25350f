package cn.evberen.android.module.integralMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of ExchangeGiftSuccessActivity (binding code of the kind ButterKnife generates).
 */
public class ExchangeGiftSuccessActivity_ViewBinding<T extends ExchangeGiftSuccessActivity> implements Unbinder {
  protected T target;

  private View viewTxtContinue2Exchange;

  private View viewTxt2Use;

  /**
   * No fields are bound, only two click handlers. Both go to onViewClick(View), which must tell
   * them apart by id.
   */
  @UiThread
  public ExchangeGiftSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_continue_2_exchange, "method 'onViewClick'");
    viewTxtContinue2Exchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_2_use, "method 'onViewClick'");
    viewTxt2Use = view;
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
    // A second unbind throws. The check stays even though no fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewTxtContinue2Exchange.setOnClickListener(null);
    viewTxtContinue2Exchange = null;

    viewTxt2Use.setOnClickListener(null);
    viewTxt2Use = null;

    this.target = null;
  }
}
