/*
 * Looks up the fragment's four period radio buttons, their radio group, a recycler list, the
 * custom start and end time labels and the layout that holds them, and stores each one in the
 * matching fragment field. Each lookup throws if the id is missing from the root view or the view
 * has another type, so a layout mismatch fails as soon as binding runs. unbind nulls every field
 * it set and then the target, so a binding can be cleared only once.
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

public class BigDataCartFragment_ViewBinding<T extends BigDataCartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BigDataCartFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later reach the same fragment and null its view
    // fields.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard rejects a repeated unbind, because the first call cleared target at its end.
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

    // target is cleared last so that every field above is nulled before later calls are rejected.
    this.target = null;
  }
}
