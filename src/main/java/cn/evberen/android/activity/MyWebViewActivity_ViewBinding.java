/*
 * Binds the WebView and SeekBar of a MyWebViewActivity from source by id, and clears both fields
 * on unbind, which may run only once per binding.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class MyWebViewActivity_ViewBinding<T extends MyWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups fail at once with an exception if the view is missing or is of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.seekbar = null;

    this.target = null;
  }
}
