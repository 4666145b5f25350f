package cn.evberen.android.module.integralMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views of IntegralInstructionsActivity (binding code of the kind ButterKnife generates).
 */
public class IntegralInstructionsActivity_ViewBinding<T extends IntegralInstructionsActivity> implements Unbinder {
  protected T target;

  /**
   * If the layout lacks webView, or holds a view of another class under that id, construction
   * throws IllegalStateException.
   */
  @UiThread
  public IntegralInstructionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
