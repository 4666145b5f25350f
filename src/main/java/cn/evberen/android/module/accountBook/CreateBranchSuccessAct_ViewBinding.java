/*
 * Links the success screen's confirm button to its onViewClick handler and removes that link on
 * unbind.
 */
package cn.evberen.android.module.accountBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class CreateBranchSuccessAct_ViewBinding<T extends CreateBranchSuccessAct> implements Unbinder {
  protected T target;

  private View view2131755971;

  @UiThread
  public CreateBranchSuccessAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no txt_confirm view, and the message names the method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClick'");
    view2131755971 = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to the activity.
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
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener stops the button from holding a reference to the activity.
    view2131755971.setOnClickListener(null);
    view2131755971 = null;

    this.target = null;
  }
}
