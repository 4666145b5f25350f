/*
 * Generated ButterKnife binder for CreateStoreInfoActivity. The constructor looks up eight views
 * under the root view, casts each to its field type and stores it on the activity. unbind() clears
 * those fields and the target.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class CreateStoreInfoActivity_ViewBinding<T extends CreateStoreInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateStoreInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.mRightEdit = Utils.findRequiredViewAsType(source, R.id.mRightEdit, "field 'mRightEdit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.title, "field 'title'", TextView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
    target.storephone = Utils.findRequiredViewAsType(source, R.id.storephone, "field 'storephone'", EditText.class);
    target.storelocal = Utils.findRequiredViewAsType(source, R.id.storelocal, "field 'storelocal'", TextView.class);
    target.storelocaldetail = Utils.findRequiredViewAsType(source, R.id.storelocaldetail, "field 'storelocaldetail'", EditText.class);
    target.mOpenStore = Utils.findRequiredViewAsType(source, R.id.mOpenStore, "field 'mOpenStore'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mRightEdit = null;
    target.title = null;
    target.realname = null;
    target.storephone = null;
    target.storelocal = null;
    target.storelocaldetail = null;
    target.mOpenStore = null;

    // Nulling target marks the binding as cleared.
    this.target = null;
  }
}
