package cn.evberen.android.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of LoginActivity (binding code of the kind ButterKnife generates).
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewMwxlogin;

  private View viewMcodelogin;

  /**
   * target is final so the three anonymous listeners can capture it. mCodeLogin is both a field
   * and a click target, and both lookups return the same view.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mCodeLogin = Utils.findRequiredViewAsType(source, R.id.mCodeLogin, "field 'mCodeLogin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
    viewBack = view;
    // All three listeners call onClickView with the tapped view. onClickView tells back, mWxLogin
    // and mCodeLogin apart only by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWxLogin, "method 'onClickView'");
    viewMwxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCodeLogin, "method 'onClickView'");
    viewMcodelogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mCodeLogin = null;

    // Clearing the listener drops its reference to target, so the activity can be collected even
    // if the view is still referenced.
    viewBack.setOnClickListener(null);
    viewBack = null;

    viewMwxlogin.setOnClickListener(null);
    viewMwxlogin = null;

    viewMcodelogin.setOnClickListener(null);
    viewMcodelogin = null;

    this.target = null;
  }
}
