/*
 * Connects SetSafePswAct's toolbar, phone, code and password fields and its two buttons to the
 * activity. The get-code and submit views are looked up once, cast into their fields and given
 * debounced click listeners that call onViewClicked. The text fields are only looked up and cast.
 * unbind nulls every field it set, removes both listeners and clears target, so a repeated unbind
 * throws IllegalStateException.
 */
package cn.evberen.android.module.securityCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class SetSafePswAct_ViewBinding<T extends SetSafePswAct> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can detach the listener even after target's fields are nulled.
   */
  private View mGetCodeView;

  private View mSubmitPasswordView;

  @UiThread
  public SetSafePswAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.mGetCode, "field 'mGetCode'", TextView.class);
    mGetCodeView = view;
    // Both buttons share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSubmitPassword, "field 'mSubmitPassword' and method 'onViewClicked'");
    target.mSubmitPassword = Utils.castView(view, R.id.mSubmitPassword, "field 'mSubmitPassword'", TextView.class);
    mSubmitPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields get no listener, so unbind only nulls them.
    target.mETxtPhone = Utils.findRequiredViewAsType(source, R.id.mETxtPhone, "field 'mETxtPhone'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    target.mEditPsw = Utils.findRequiredViewAsType(source, R.id.mEditPsw, "field 'mEditPsw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlToolBar = null;
    target.mGetCode = null;
    target.mSubmitPassword = null;
    target.mETxtPhone = null;
    target.mEditCode = null;
    target.mEditPsw = null;

    // Listeners are removed through the views held in this object, since the matching target
    // fields were just set to null.
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mSubmitPasswordView.setOnClickListener(null);
    mSubmitPasswordView = null;

    this.target = null;
  }
}
