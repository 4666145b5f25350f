/*
 * Assigns the statistics activity's tab strip and view pager fields from its layout, and clears
 * them on unbind.
 */
package cn.evberen.android.module.accountBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class IncomeStatisticsAct_ViewBinding<T extends IncomeStatisticsAct> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeStatisticsAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.vpCourierOrder = Utils.findRequiredViewAsType(source, R.id.vp_courier_order, "field 'vpCourierOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views from its layout.
    target.tlTitle = null;
    target.vpCourierOrder = null;

    this.target = null;
  }
}
