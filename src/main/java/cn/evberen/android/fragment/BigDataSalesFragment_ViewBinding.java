/*
 * Binds the cart-statistics fragment's radio buttons, radio group, list, custom start/end time
 * labels and custom-range layout from an inflated view, and clears them again later. The
 * constructor fills each target field from `source` through `Utils.findRequiredViewAsType`, which
 * fails when an id is absent or has the wrong view type. The constructor must run before `unbind`,
 * and `unbind` may run only once per binding.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BigDataSalesFragment_ViewBinding<T extends BigDataSalesFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; it is set to null by `unbind`, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public BigDataSalesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRBYesterday = Utils.findRequiredViewAsType(source, R.id.mRBYesterday, "field 'mRBYesterday'", RadioButton.class);
    target.mRBWeekday = Utils.findRequiredViewAsType(source, R.id.mRBWeekday, "field 'mRBWeekday'", RadioButton.class);
    target.mRBMonth = Utils.findRequiredViewAsType(source, R.id.mRBMonth, "field 'mRBMonth'", RadioButton.class);
    target.mRBCustom = Utils.findRequiredViewAsType(source, R.id.mRBCustom, "field 'mRBCustom'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomStartTime = Utils.findRequiredViewAsType(source, R.id.mCustomStartTime, "field 'mCustomStartTime'", TextView.class);
    target.mCustomEndTime = Utils.findRequiredViewAsType(source, R.id.mCustomEndTime, "field 'mCustomEndTime'", TextView.class);
    target.mLinearLayoutCustom = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutCustom, "field 'mLinearLayoutCustom'", AutoLinearLayout.class);
  }

  /**
   * Nulls every bound field so the fragment keeps no references to the destroyed views; subclasses
   * overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRBYesterday = null;
    target.mRBWeekday = null;
    target.mRBMonth = null;
    target.mRBCustom = null;
    target.mRadioGroup = null;
    target.mRecyclerView = null;
    target.mCustomStartTime = null;
    target.mCustomEndTime = null;
    target.mLinearLayoutCustom = null;

    // Clearing the reference last means a second call reaches the null check above and throws
    // instead of silently doing nothing.
    this.target = null;
  }
}
