package cn.evberen.android.module.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of UpdatePasswordAct (binding code of the kind ButterKnife generates).
 */
public class UpdatePasswordAct_ViewBinding<T extends UpdatePasswordAct> implements Unbinder {
  protected T target;

  private View viewMsubmitpassword;

  private View viewTvForgetPsw;

  @UiThread
  public UpdatePasswordAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException when an id is absent or the view has another type. The quoted
    // text names the member in that message.
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.mOldPassword, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.mNewPassword, "field 'mNewPassword'", EditText.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    View view;
    // Only the submit and forget-password views get listeners. Both call onViewClick, which must
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.mSubmitPassword, "method 'onViewClick'");
    viewMsubmitpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'onViewClick'");
    viewTvForgetPsw = view;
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
    // Calling unbind twice throws, because this.target is nulled only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOldPassword = null;
    target.mNewPassword = null;
    target.rlToolBar = null;

    // The listener holds target, so it is removed before the reference is dropped.
    viewMsubmitpassword.setOnClickListener(null);
    viewMsubmitpassword = null;

    viewTvForgetPsw.setOnClickListener(null);
    viewTvForgetPsw = null;

    this.target = null;
  }
}
