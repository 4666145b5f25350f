package cn.evberen.android.module.sellerPackageMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views of SellerSubsidiesActivity (binding code of the kind ButterKnife generates).
 */
public class SellerSubsidiesActivity_ViewBinding<T extends SellerSubsidiesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SellerSubsidiesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.rlToolBar = null;

    this.target = null;
  }
}
