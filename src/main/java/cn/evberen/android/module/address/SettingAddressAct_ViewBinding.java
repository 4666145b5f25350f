/*
 * Binds SettingAddressAct's form fields from a root view and routes debounced clicks on the
 * address row and the submit button to onViewClick. unbind clears the fields and listeners and may
 * run only once.
 */
package cn.evberen.android.module.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class SettingAddressAct_ViewBinding<T extends SettingAddressAct> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View mAddressInfoView;
  private View mSubmitView;

  @UiThread
  public SettingAddressAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.mContactName = Utils.findRequiredViewAsType(source, R.id.mContactName, "field 'mContactName'", EditText.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.mContactPhone, "field 'mContactPhone'", EditText.class);
    // The address row is both a bound field and a click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.mAddressInfo, "field 'mAddressInfo' and method 'onViewClick'");
    target.mAddressInfo = Utils.castView(view, R.id.mAddressInfo, "field 'mAddressInfo'", TextView.class);
    mAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClick can switch on its id.
        target.onViewClick(p0);
      }
    });
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.mAddressDetail, "field 'mAddressDetail'", EditText.class);
    target.mSwitchDefaultLocation = Utils.findRequiredViewAsType(source, R.id.mSwitchDefaultLocation, "field 'mSwitchDefaultLocation'", SwitchCompat.class);
    // The submit button is only a click target; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.mSubmit, "method 'onViewClick'");
    mSubmitView = view;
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
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContactName = null;
    target.mContactPhone = null;
    target.mAddressInfo = null;
    target.mAddressDetail = null;
    target.mSwitchDefaultLocation = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    mAddressInfoView.setOnClickListener(null);
    mAddressInfoView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;

    this.target = null;
  }
}
