/*
 * Connects FirstOrderActivity's annotated view fields to the views in its layout and releases them
 * again. The constructor looks up each id in source, checks the view's type and assigns it to the
 * target's field. unbind clears those fields and the stored target, so it can succeed only once.
 */
package cn.evberen.android.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class FirstOrderActivity_ViewBinding<T extends FirstOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FirstOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted field name is used in that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mFirstOrderSubmit = Utils.findRequiredViewAsType(source, R.id.mFirstOrderSubmit, "field 'mFirstOrderSubmit'", Button.class);
    target.mFirstOrderMoney = Utils.findRequiredViewAsType(source, R.id.mFirstOrderMoney, "field 'mFirstOrderMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mFirstOrderSubmit = null;
    target.mFirstOrderMoney = null;

    this.target = null;
  }
}
