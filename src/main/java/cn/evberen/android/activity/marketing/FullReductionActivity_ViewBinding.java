/*
 * Connects FullReductionActivity's annotated view fields to the views in its layout and later
 * clears them. The constructor looks up each id under the given source view, casts it to the
 * field's type and stores it in the target. unbind nulls every field and then its own target
 * reference, so it can run only once per binding.
 */
package cn.evberen.android.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FullReductionActivity_ViewBinding<T extends FullReductionActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is absent or the view has another type, so the layout
   * must hold all eleven views.
   */
  @UiThread
  public FullReductionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.mCheckBox1, "field 'mCheckBox1'", CheckBox.class);
    target.mCheckBox2 = Utils.findRequiredViewAsType(source, R.id.mCheckBox2, "field 'mCheckBox2'", CheckBox.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    target.mFailedMsg = Utils.findRequiredViewAsType(source, R.id.mFailedMsg, "field 'mFailedMsg'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", AutoLinearLayout.class);
    target.mDateFailedMsg = Utils.findRequiredViewAsType(source, R.id.mDateFailedMsg, "field 'mDateFailedMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mCheckBox1 = null;
    target.mCheckBox2 = null;
    target.mSubmit = null;
    target.mFailedMsg = null;
    target.mLinearLayout = null;
    target.mDateFailedMsg = null;

    // Clearing the reference last lets the null check above detect a repeat call.
    this.target = null;
  }
}
