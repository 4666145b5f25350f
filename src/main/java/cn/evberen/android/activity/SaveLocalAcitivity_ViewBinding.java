package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views of SaveLocalAcitivity (binding code of the kind ButterKnife generates).
 */
public class SaveLocalAcitivity_ViewBinding<T extends SaveLocalAcitivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaveLocalAcitivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no local_detail view of EditText type, with the field named in the
    // message.
    target.localDetail = Utils.findRequiredViewAsType(source, R.id.local_detail, "field 'localDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.localDetail = null;

    this.target = null;
  }
}
