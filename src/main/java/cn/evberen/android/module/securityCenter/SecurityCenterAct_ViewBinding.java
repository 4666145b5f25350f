/*
 * Binds the views of SecurityCenterAct's layout to the activity's fields and wires both password
 * rows to onViewClicked through a DebouncingOnClickListener. The constructor looks up each
 * required view in source and casts it to its field type. unbind undoes this work: it nulls the
 * activity's fields, removes the two click listeners and clears target, so a second unbind throws
 * IllegalStateException.
 */
package cn.evberen.android.module.securityCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class SecurityCenterAct_ViewBinding<T extends SecurityCenterAct> implements Unbinder {
  protected T target;

  /**
   * The row views are kept here so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View rlLoginPswView;

  private View rlSafePswView;

  @UiThread
  public SecurityCenterAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.tvLoginStatus = Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'tvLoginStatus'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_login_psw, "field 'rlLoginPsw' and method 'onViewClicked'");
    target.rlLoginPsw = Utils.castView(view, R.id.rl_login_psw, "field 'rlLoginPsw'", RelativeLayout.class);
    rlLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSafeStatus = Utils.findRequiredViewAsType(source, R.id.tv_safe_status, "field 'tvSafeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_safe_psw, "field 'rlSafePsw' and method 'onViewClicked'");
    target.rlSafePsw = Utils.castView(view, R.id.rl_safe_psw, "field 'rlSafePsw'", RelativeLayout.class);
    rlSafePswView = view;
    // Both rows share onViewClicked, which tells them apart by view id.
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlToolBar = null;
    target.tvLoginStatus = null;
    target.rlLoginPsw = null;
    target.tvSafeStatus = null;
    target.rlSafePsw = null;

    rlLoginPswView.setOnClickListener(null);
    rlLoginPswView = null;
    rlSafePswView.setOnClickListener(null);
    rlSafePswView = null;

    this.target = null;
  }
}
