/*
 * Connects the fields of a BigDataActivity to views in its layout. The constructor finds each
 * annotated id in the source view, checks it against the field's declared type and assigns it to
 * the target. unbind sets every one of those fields back to null and drops the target, so a second
 * unbind call throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BigDataActivity_ViewBinding<T extends BigDataActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public BigDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name is used in
    // that exception's message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mTurnover = Utils.findRequiredViewAsType(source, R.id.mTurnover, "field 'mTurnover'", TextView.class);
    target.mRefundMoney = Utils.findRequiredViewAsType(source, R.id.mRefundMoney, "field 'mRefundMoney'", TextView.class);
    target.mFirmOrder = Utils.findRequiredViewAsType(source, R.id.mFirmOrder, "field 'mFirmOrder'", TextView.class);
    target.mLinearLayoutFirmOrder = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutFirmOrder, "field 'mLinearLayoutFirmOrder'", AutoLinearLayout.class);
    target.mInvalidOrder = Utils.findRequiredViewAsType(source, R.id.mInvalidOrder, "field 'mInvalidOrder'", TextView.class);
    target.mLinearLayoutInvalidOrder = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutInvalidOrder, "field 'mLinearLayoutInvalidOrder'", AutoLinearLayout.class);
    target.mHistoryBusiness = Utils.findRequiredViewAsType(source, R.id.mHistoryBusiness, "field 'mHistoryBusiness'", AutoRelativeLayout.class);
    target.mProductAnalysis = Utils.findRequiredViewAsType(source, R.id.mProductAnalysis, "field 'mProductAnalysis'", AutoRelativeLayout.class);
    target.mCustomAnalysis = Utils.findRequiredViewAsType(source, R.id.mCustomAnalysis, "field 'mCustomAnalysis'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that this binder no longer keeps the activity alive.
    this.target = null;

    // Nulling each view field releases the views, so the activity no longer holds references to
    // them.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTurnover = null;
    target.mRefundMoney = null;
    target.mFirmOrder = null;
    target.mLinearLayoutFirmOrder = null;
    target.mInvalidOrder = null;
    target.mLinearLayoutInvalidOrder = null;
    target.mHistoryBusiness = null;
    target.mProductAnalysis = null;
    target.mCustomAnalysis = null;
  }
}
