package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views of StoreGonggaoActivity (binding code of the kind ButterKnife generates).
 */
public class StoreGonggaoActivity_ViewBinding<T extends StoreGonggaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StoreGonggaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no edit_gonggao view of EditText type, with the field named in the
    // message.
    target.editGonggao = Utils.findRequiredViewAsType(source, R.id.edit_gonggao, "field 'editGonggao'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editGonggao = null;

    this.target = null;
  }
}
