/*
 * Binds five views of a ShowImageAllActivity layout to the target's fields. The constructor finds
 * each id under the source view, checks its type and stores it. unbind later clears those same
 * fields and the target reference. Construction must come before unbind, and unbind works only
 * once.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class ShowImageAllActivity_ViewBinding <T extends ShowImageAllActivity> implements Unbinder{
  protected T target;
  
  @UiThread
  public ShowImageAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    target.imagelayout = Utils.findRequiredViewAsType(source, R.id.imagelayout, "field 'imagelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageSelect = null;
    target.gridview = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.imagelayout = null;

    this.target = null;
  }
}
