/*
 * Binds SetPasswordAct's views and click handlers to a layout, and later releases them. The
 * constructor looks up each required view by id, stores it on the target, and routes clicks on the
 * get-code, clear and submit views to onViewClick. unbind reverses this by nulling the target's
 * fields and detaching the listeners.
 */
package cn.evberen.android.module.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class SetPasswordAct_ViewBinding<T extends SetPasswordAct> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131755695;

  private View view2131755693;

  private View view2131755697;

  @UiThread
  public SetPasswordAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mETxtPhone = Utils.findRequiredViewAsType(source, R.id.mETxtPhone, "field 'mETxtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onViewClick'");
    target.mGetCode = Utils.castView(view, R.id.mGetCode, "field 'mGetCode'", TextView.class);
    view2131755695 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on a
    // later main-thread pass, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    target.mEditPsd = Utils.findRequiredViewAsType(source, R.id.mEditPsd, "field 'mEditPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view2131755693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The submit view has no field on the target; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.mSubmitPassword, "method 'onViewClick'");
    view2131755697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mETxtPhone = null;
    target.mGetCode = null;
    target.mEditCode = null;
    target.mEditPsd = null;
    target.imgClear = null;

    view2131755695.setOnClickListener(null);
    view2131755695 = null;
    view2131755693.setOnClickListener(null);
    view2131755693 = null;
    view2131755697.setOnClickListener(null);
    view2131755697 = null;

    this.target = null;
  }
}
