/*
 * ButterKnife binding for HomeLabelStoreActivity. The constructor finds six views in source by id
 * and stores them, cast to their types, in the target's fields, failing if one is missing. unbind
 * nulls those fields and the target reference, and a second unbind throws IllegalStateException.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class HomeLabelStoreActivity_ViewBinding<T extends HomeLabelStoreActivity> implements Unbinder {
  /**
   * Held from construction until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public HomeLabelStoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.distanceSelect = Utils.findRequiredViewAsType(source, R.id.distance_select, "field 'distanceSelect'", RadioButton.class);
    target.salenumSelect = Utils.findRequiredViewAsType(source, R.id.salenum_select, "field 'salenumSelect'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.lw = Utils.findRequiredViewAsType(source, R.id.lw, "field 'lw'", LinearLayout.class);
    target.recyclev = Utils.findRequiredViewAsType(source, R.id.recyclev, "field 'recyclev'", XRecyclerView.class);
    target.shaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.distanceSelect = null;
    target.salenumSelect = null;
    target.radioGroup = null;
    target.lw = null;
    target.recyclev = null;
    target.shaixuan = null;

    // Dropping the reference lets the activity be collected and makes any later unbind call throw.
    this.target = null;
  }
}
