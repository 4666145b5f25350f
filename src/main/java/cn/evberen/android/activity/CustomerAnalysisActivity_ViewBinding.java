/*
 * Binds CustomerAnalysisActivity's annotated fields to the views in a given layout and releases
 * them again. The constructor looks up each view id in source, checks its type, and writes it
 * straight into the target's fields; this is why those fields cannot be private. unbind clears
 * every field and the stored target, so a second call fails.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over subclasses so that a subclass of the activity can reuse these bindings.
 */
public class CustomerAnalysisActivity_ViewBinding<T extends CustomerAnalysisActivity> implements Unbinder {
  /**
   * Held only so unbind can reach the fields; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public CustomerAnalysisActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class. The quoted field name is used in that failure message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mCustomStartTime = Utils.findRequiredViewAsType(source, R.id.mCustomStartTime, "field 'mCustomStartTime'", TextView.class);
    target.mCustomEndTime = Utils.findRequiredViewAsType(source, R.id.mCustomEndTime, "field 'mCustomEndTime'", TextView.class);
    target.mLinearLayoutCustom = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutCustom, "field 'mLinearLayoutCustom'", AutoLinearLayout.class);
    target.mRBYesterday = Utils.findRequiredViewAsType(source, R.id.mRBYesterday, "field 'mRBYesterday'", RadioButton.class);
    target.mRBWeekday = Utils.findRequiredViewAsType(source, R.id.mRBWeekday, "field 'mRBWeekday'", RadioButton.class);
    target.mRBMonth = Utils.findRequiredViewAsType(source, R.id.mRBMonth, "field 'mRBMonth'", RadioButton.class);
    target.mRBCustom = Utils.findRequiredViewAsType(source, R.id.mRBCustom, "field 'mRBCustom'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTotalCustom = Utils.findRequiredViewAsType(source, R.id.mTotalCustom, "field 'mTotalCustom'", TextView.class);
    target.mNewCustom = Utils.findRequiredViewAsType(source, R.id.mNewCustom, "field 'mNewCustom'", TextView.class);
    target.mOldCustom = Utils.findRequiredViewAsType(source, R.id.mOldCustom, "field 'mOldCustom'", TextView.class);
    target.mRepeatBuy = Utils.findRequiredViewAsType(source, R.id.mRepeatBuy, "field 'mRepeatBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views, so any later use of a
    // field after unbind meets null.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mCustomStartTime = null;
    target.mCustomEndTime = null;
    target.mLinearLayoutCustom = null;
    target.mRBYesterday = null;
    target.mRBWeekday = null;
    target.mRBMonth = null;
    target.mRBCustom = null;
    target.mRadioGroup = null;
    target.mTotalCustom = null;
    target.mNewCustom = null;
    target.mOldCustom = null;
    target.mRepeatBuy = null;

    // Cleared last, after the field nulling, so the guard above only trips once every field has
    // been reset.
    this.target = null;
  }
}
