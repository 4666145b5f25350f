/*
 * Generated ButterKnife binder that connects the views of the CreateStoreActivity layout to that
 * activity's fields and detaches them again. The constructor looks up each view id under the given
 * root view and casts it to the field's type before storing it on the target. unbind() sets each
 * of those fields to null and then drops the target reference, so a binder can be unbound only
 * once.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CreateStoreActivity_ViewBinding<T extends CreateStoreActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind() to mark the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if the id is absent under source or the
   * view is not of the given class, and the quoted field name is used in that error message.
   */
  @UiThread
  public CreateStoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.storename = Utils.findRequiredViewAsType(source, R.id.storename, "field 'storename'", TextView.class);
    target.leimu = Utils.findRequiredViewAsType(source, R.id.leimu, "field 'leimu'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tuijianren = Utils.findRequiredViewAsType(source, R.id.tuijianren, "field 'tuijianren'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", AutoRelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mInstruction = Utils.findRequiredViewAsType(source, R.id.mInstruction, "field 'mInstruction'", TextView.class);
    target.half_package_mail_linearLayout = Utils.findRequiredViewAsType(source, R.id.half_package_mail_linearLayout, "field 'half_package_mail_linearLayout'", LinearLayout.class);
    target.package_mail = Utils.findRequiredViewAsType(source, R.id.package_mail, "field 'package_mail'", ImageView.class);
    target.half_package_mail = Utils.findRequiredViewAsType(source, R.id.half_package_mail, "field 'half_package_mail'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super; a second call throws because target is already
   * null.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storename = null;
    target.leimu = null;
    target.listview = null;
    target.tuijianren = null;
    target.btnOk = null;
    target.views = null;
    target.mLinearLayout = null;
    target.mInstruction = null;
    target.half_package_mail_linearLayout = null;
    target.package_mail = null;
    target.half_package_mail = null;

    // Clearing target is what lets a repeated unbind() be detected.
    this.target = null;
  }
}
