/*
 * Wires the history-business screen's views into its activity and later clears them. The
 * constructor looks up fifteen views in the source view by id, casts each to its declared type and
 * stores it straight into the target's field, and unbind nulls the same fields. The two calls must
 * pair, constructor first, and a second unbind fails.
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

public class HistoryBusinessActivity_ViewBinding<T extends HistoryBusinessActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; the constructor sets it and unbind nulls it, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of another
   * class aborts construction with an error carrying the quoted field description, and any fields
   * assigned before that point stay assigned.
   */
  @UiThread
  public HistoryBusinessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mRBYesterday = Utils.findRequiredViewAsType(source, R.id.mRBYesterday, "field 'mRBYesterday'", RadioButton.class);
    target.mRBWeekday = Utils.findRequiredViewAsType(source, R.id.mRBWeekday, "field 'mRBWeekday'", RadioButton.class);
    target.mRBMonth = Utils.findRequiredViewAsType(source, R.id.mRBMonth, "field 'mRBMonth'", RadioButton.class);
    target.mRBCustom = Utils.findRequiredViewAsType(source, R.id.mRBCustom, "field 'mRBCustom'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // The custom-range container is the library's AutoLinearLayout, so the layout must declare
    // that class under this id for the cast to succeed.
    target.mLinearLayoutCustom = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutCustom, "field 'mLinearLayoutCustom'", AutoLinearLayout.class);
    target.mCustomStartTime = Utils.findRequiredViewAsType(source, R.id.mCustomStartTime, "field 'mCustomStartTime'", TextView.class);
    target.mCustomEndTime = Utils.findRequiredViewAsType(source, R.id.mCustomEndTime, "field 'mCustomEndTime'", TextView.class);
    target.mTurnover = Utils.findRequiredViewAsType(source, R.id.mTurnover, "field 'mTurnover'", TextView.class);
    target.mRefundMoney = Utils.findRequiredViewAsType(source, R.id.mRefundMoney, "field 'mRefundMoney'", TextView.class);
    target.mFirmOrder = Utils.findRequiredViewAsType(source, R.id.mFirmOrder, "field 'mFirmOrder'", TextView.class);
    target.mInvalidOrder = Utils.findRequiredViewAsType(source, R.id.mInvalidOrder, "field 'mInvalidOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and throwing here makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mRBYesterday = null;
    target.mRBWeekday = null;
    target.mRBMonth = null;
    target.mRBCustom = null;
    target.mRadioGroup = null;
    target.mLinearLayoutCustom = null;
    target.mCustomStartTime = null;
    target.mCustomEndTime = null;
    target.mTurnover = null;
    target.mRefundMoney = null;
    target.mFirmOrder = null;
    target.mInvalidOrder = null;

    // Dropping the reference last releases the activity and arms the null check above for any
    // later call.
    this.target = null;
  }
}
