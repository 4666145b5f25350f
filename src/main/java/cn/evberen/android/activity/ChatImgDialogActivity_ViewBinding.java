/*
 * Looks up the two required views by id in a source view and stores them in the activity's fields;
 * unbind clears those fields and the target reference.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class ChatImgDialogActivity_ViewBinding<T extends ChatImgDialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChatImgDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.imgDialog = Utils.findRequiredViewAsType(source, R.id.img_dialog, "field 'imgDialog'", ImageView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgDialog = null;
    target.views = null;

    this.target = null;
  }
}
