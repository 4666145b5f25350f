/*
 * Assigns PrintSettingActivitys' nine annotated fields from views found by id under the source
 * view, and releases them again on unbind.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class PrintSettingActivitys_ViewBinding<T extends PrintSettingActivitys> implements Unbinder {
  /**
   * Held from construction until unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public PrintSettingActivitys_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type under it, makes
    // construction throw with the field named in the message.
    target.checkPrint = Utils.findRequiredViewAsType(source, R.id.check_print, "field 'checkPrint'", CheckBox.class);
    target.printsetting = Utils.findRequiredViewAsType(source, R.id.printsetting, "field 'printsetting'", RelativeLayout.class);
    target.printinfos = Utils.findRequiredViewAsType(source, R.id.printinfos, "field 'printinfos'", TextView.class);
    target.printsettings = Utils.findRequiredViewAsType(source, R.id.printsettings, "field 'printsettings'", RelativeLayout.class);
    target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", RelativeLayout.class);
    target.printAuto = Utils.findRequiredViewAsType(source, R.id.print_auto, "field 'printAuto'", CheckBox.class);
    target.updates = Utils.findRequiredViewAsType(source, R.id.updates, "field 'updates'", RelativeLayout.class);
    target.helps = Utils.findRequiredViewAsType(source, R.id.helps, "field 'helps'", RelativeLayout.class);
    target.printNum = Utils.findRequiredViewAsType(source, R.id.print_num, "field 'printNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkPrint = null;
    target.printsetting = null;
    target.printinfos = null;
    target.printsettings = null;
    target.yijian = null;
    target.printAuto = null;
    target.updates = null;
    target.helps = null;
    target.printNum = null;

    // Dropping the target last arms the check above for any later call.
    this.target = null;
  }
}
