/*
 * Binds five views from a source view onto fields of a CamerasActivity and later clears them. The
 * constructor looks up each view by resource id and expected type and stores it in the matching
 * target field. unbind nulls those same fields and then the held target, so a second unbind call
 * throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class CamerasActivity_ViewBinding<T extends CamerasActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CamerasActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cameraChange = Utils.findRequiredViewAsType(source, R.id.camera_change, "field 'cameraChange'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    target.imagelayout = Utils.findRequiredViewAsType(source, R.id.imagelayout, "field 'imagelayout'", RelativeLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cameraChange = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.imagelayout = null;
    target.buttonLayout = null;

    this.target = null;
  }
}
