/*
 * Binds RemoveBindAct's four views from an inflated layout and routes clicks on the get-code and
 * submit views to onViewClick; unbind reverses all of it. Each click passes through a debouncing
 * listener, so rapid repeat taps are dropped before they reach the activity.
 */
package cn.evberen.android.module.personalInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class RemoveBindAct_ViewBinding<T extends RemoveBindAct> implements Unbinder {
  protected T target;

  private View mGetCodeView;

  private View mLoginSubmitView;

  @UiThread
  public RemoveBindAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // the wrong type.
    target.mCodeMobile = Utils.findRequiredViewAsType(source, R.id.mCodeMobile, "field 'mCodeMobile'", EditText.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.mCodeEdit, "field 'mCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onViewClick'");
    target.mGetCode = Utils.castView(view, R.id.mGetCode, "field 'mGetCode'", TextView.class);
    // Kept so that unbind can detach the listener even after the target's field has been nulled.
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginSubmit, "field 'mLoginSubmit' and method 'onViewClick'");
    target.mLoginSubmit = Utils.castView(view, R.id.mLoginSubmit, "field 'mLoginSubmit'", TextView.class);
    mLoginSubmitView = view;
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
    // A second call throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCodeMobile = null;
    target.mCodeEdit = null;
    // Nulling mGetCode is what makes a running countdown in RemoveBindAct cancel itself on its
    // next update.
    target.mGetCode = null;
    target.mLoginSubmit = null;

    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mLoginSubmitView.setOnClickListener(null);
    mLoginSubmitView = null;

    this.target = null;
  }
}
