/*
 * Binds the settings activity's annotated fields. The constructor looks up each view in the given
 * root and casts it to the field's type, and unbind clears the same fields so the views are no
 * longer held. unbind works once; a second call finds target null and throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class StoreInSettingActivity_ViewBinding<T extends StoreInSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StoreInSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field.
    target.printinfo = Utils.findRequiredViewAsType(source, R.id.printinfo, "field 'printinfo'", TextView.class);
    target.printsetting = Utils.findRequiredViewAsType(source, R.id.printsetting, "field 'printsetting'", RelativeLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RelativeLayout.class);
    target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", RelativeLayout.class);
    target.updates = Utils.findRequiredViewAsType(source, R.id.updates, "field 'updates'", RelativeLayout.class);
    target.loginout = Utils.findRequiredViewAsType(source, R.id.loginout, "field 'loginout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.printinfo = null;
    target.printsetting = null;
    target.message = null;
    target.yijian = null;
    target.updates = null;
    target.loginout = null;

    this.target = null;
  }
}
