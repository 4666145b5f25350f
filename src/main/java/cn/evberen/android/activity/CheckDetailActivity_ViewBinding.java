/*
 * Binds the seven views CheckDetailActivity uses, looking each one up by id in a source view, and
 * clears them again in unbind. The target field doubles as the cleared flag: it is non-null from
 * construction until the first unbind.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class CheckDetailActivity_ViewBinding<T extends CheckDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws at once, so the
    // source must contain all seven.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mPayWay = Utils.findRequiredViewAsType(source, R.id.mPayWay, "field 'mPayWay'", TextView.class);
    target.mUserMsg = Utils.findRequiredViewAsType(source, R.id.mUserMsg, "field 'mUserMsg'", TextView.class);
    target.mNeedFalse = Utils.findRequiredViewAsType(source, R.id.mNeedFalse, "field 'mNeedFalse'", RadioButton.class);
    target.mNeedTrue = Utils.findRequiredViewAsType(source, R.id.mNeedTrue, "field 'mNeedTrue'", RadioButton.class);
    target.homeViewID = Utils.findRequiredViewAsType(source, R.id.homeViewID, "field 'homeViewID'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mPayWay = null;
    target.mUserMsg = null;
    target.mNeedFalse = null;
    target.mNeedTrue = null;
    target.homeViewID = null;

    this.target = null;
  }
}
