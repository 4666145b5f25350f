/*
 * Connects the activity's views to its fields by id and sends back-button clicks to onViewClick
 * through a listener that debounces them. The constructor fills tlTitle and vpCourierOrder and
 * keeps the back view so unbind can remove its listener. unbind clears the fields, the listener
 * and the target, and a second call throws IllegalStateException.
 */
package cn.evberen.android.module.courierOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class CourierOrderTabActivity_ViewBinding<T extends CourierOrderTabActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public CourierOrderTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent from the layout
    // or the view has a different type.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.vpCourierOrder = Utils.findRequiredViewAsType(source, R.id.vp_courier_order, "field 'vpCourierOrder'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the last one, so a fast
    // double tap on back calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null marks a binding that was already cleared, which guards against unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tlTitle = null;
    target.vpCourierOrder = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
