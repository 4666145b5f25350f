/*
 * Connects ForgetPsdAct's annotated fields to views found in a root view and routes clicks on
 * mGetCode, mSubmitPassword and img_clear to onViewClick. Each click listener is a
 * DebouncingOnClickListener. The three clickable views are kept in fields so unbind can detach
 * their listeners and clear every reference. unbind may run only once.
 */
package cn.evberen.android.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class ForgetPsdAct_ViewBinding<T extends ForgetPsdAct> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Holds the mGetCode view so unbind can remove its click listener; the next two fields do the
   * same for mSubmitPassword and img_clear.
   */
  private View view2131755695;

  private View view2131755697;

  private View view2131755693;

  @UiThread
  public ForgetPsdAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onViewClick'");
    target.mGetCode = Utils.castView(view, R.id.mGetCode, "field 'mGetCode'", TextView.class);
    view2131755695 = view;
    // Clicks go through DebouncingOnClickListener before reaching onViewClick, which filters
    // closely spaced clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These fields have no click handler, so they are found and cast in one step and no view
    // reference is kept.
    target.mETxtPhone = Utils.findRequiredViewAsType(source, R.id.mETxtPhone, "field 'mETxtPhone'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    target.mEditPsd = Utils.findRequiredViewAsType(source, R.id.mEditPsd, "field 'mEditPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSubmitPassword, "field 'mSubmitPassword' and method 'onViewClick'");
    target.mSubmitPassword = Utils.castView(view, R.id.mSubmitPassword, "field 'mSubmitPassword'", TextView.class);
    view2131755697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view2131755693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGetCode = null;
    target.mETxtPhone = null;
    target.mEditCode = null;
    target.mEditPsd = null;
    target.mSubmitPassword = null;
    target.imgClear = null;
    target.rlToolBar = null;

    // Detaching listeners drops the anonymous classes that hold the activity, then the view
    // references are released.
    view2131755695.setOnClickListener(null);
    view2131755695 = null;
    view2131755697.setOnClickListener(null);
    view2131755697 = null;
    view2131755693.setOnClickListener(null);
    view2131755693 = null;

    this.target = null;
  }
}
