package cn.evberen.android.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of DealListAct (binding code of the kind ButterKnife generates).
 */
public class DealListAct_ViewBinding<T extends DealListAct> implements Unbinder {
  protected T target;

  private View viewBtnLeft;

  private View viewBtnRight;

  /**
   * target is final so the listeners can capture it. btn_left and btn_right are both fields and
   * click targets, and the two lookups of each return the same view.
   */
  @UiThread
  public DealListAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.handlerViewpager = Utils.findRequiredViewAsType(source, R.id.handler_viewpager, "field 'handlerViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewBtnLeft = view;
    // Both buttons call onViewClicked with the tapped view, which must tell them apart by id. The
    // shared debounce gate also drops a tap on the other button within the same main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.btnRight = null;
    target.handlerViewpager = null;

    // Clearing the listeners drops their references to target, so the activity can be collected
    // even if a button outlives it.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;

    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;

    this.target = null;
  }
}
