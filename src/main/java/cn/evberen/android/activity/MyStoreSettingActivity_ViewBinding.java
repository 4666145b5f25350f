/*
 * Wires the twenty views of a MyStoreSettingActivity layout into the activity's fields and later
 * releases them. The constructor fills each field by id from source. unbind then sets the same
 * twenty fields to null, in the same order, before dropping its own reference to the activity. A
 * field added to one list therefore has to be added to the other as well.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class MyStoreSettingActivity_ViewBinding<T extends MyStoreSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyStoreSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the named class; the quoted field name is used only in that error message.
    target.storename = Utils.findRequiredViewAsType(source, R.id.storename, "field 'storename'", TextView.class);
    target.leimu = Utils.findRequiredViewAsType(source, R.id.leimu, "field 'leimu'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.storephone = Utils.findRequiredViewAsType(source, R.id.storephone, "field 'storephone'", EditText.class);
    target.storelocal = Utils.findRequiredViewAsType(source, R.id.storelocal, "field 'storelocal'", TextView.class);
    target.storelocaldetail = Utils.findRequiredViewAsType(source, R.id.storelocaldetail, "field 'storelocaldetail'", EditText.class);
    target.tuijianren = Utils.findRequiredViewAsType(source, R.id.tuijianren, "field 'tuijianren'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    // views is typed as RelativeLayout, so the element with this id in the layout must be a
    // RelativeLayout, or the type check throws.
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", RelativeLayout.class);
    target.checkYuyue = Utils.findRequiredViewAsType(source, R.id.check_yuyue, "field 'checkYuyue'", CheckBox.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.mInstruction = Utils.findRequiredViewAsType(source, R.id.mInstruction, "field 'mInstruction'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.half_package_mail_linearLayout = Utils.findRequiredViewAsType(source, R.id.half_package_mail_linearLayout, "field 'half_package_mail_linearLayout'", LinearLayout.class);
    target.package_mail = Utils.findRequiredViewAsType(source, R.id.package_mail, "field 'package_mail'", ImageView.class);
    target.half_package_mail = Utils.findRequiredViewAsType(source, R.id.half_package_mail, "field 'half_package_mail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is null after the first successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storename = null;
    target.leimu = null;
    target.re = null;
    target.listview = null;
    target.realname = null;
    target.mobile = null;
    target.storephone = null;
    target.storelocal = null;
    target.storelocaldetail = null;
    target.tuijianren = null;
    target.btnOk = null;
    target.views = null;
    target.checkYuyue = null;
    target.renzheng = null;
    target.guige = null;
    target.mInstruction = null;
    target.mLinearLayout = null;
    target.half_package_mail_linearLayout = null;
    target.package_mail = null;
    target.half_package_mail = null;

    // Clearing target last lets the guard above detect a repeated call, and it stops this object
    // from keeping the activity reachable.
    this.target = null;
  }
}
