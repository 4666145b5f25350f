package cn.evberen.android.module.integralMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of GiftDetailActivity (binding code of the kind ButterKnife generates).
 */
public class GiftDetailActivity_ViewBinding<T extends GiftDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as spent, so a
   * second unbind throws.
   */
  protected T target;

  private View viewTxtSubmit;

  @UiThread
  public GiftDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onViewClick'");
    viewTxtSubmit = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a fast double tap reaches onViewClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;

    this.target = null;
  }
}
