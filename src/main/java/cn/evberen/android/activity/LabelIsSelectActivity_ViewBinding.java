/*
 * Copies the tab strip and the pager from the inflated layout into a LabelIsSelectActivity's
 * fields, and nulls them again on `unbind`. A missing id throws at bind time.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.HomeViewpage;

import com.xgkp.android.R;

public class LabelIsSelectActivity_ViewBinding<T extends LabelIsSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LabelIsSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_label, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.label_viewpagers, "field 'viewpager'", HomeViewpage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first `unbind` nulls `this.target`, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.viewpager = null;

    this.target = null;
  }
}
