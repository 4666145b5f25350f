/*
 * Connects DeliveryServiceEvaluate's annotated fields to views found in the given source view and
 * routes clicks on img_right to onViewClick. unbind reverses this by nulling every bound field,
 * removing the click listener and forgetting the target, so a second call throws.
 */
package cn.evberen.android.module.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class DeliveryServiceEvaluate_ViewBinding<T extends DeliveryServiceEvaluate> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view2131755897;

  @UiThread
  public DeliveryServiceEvaluate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: the string names the field and method in the error raised when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view2131755897 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRestDays = Utils.findRequiredViewAsType(source, R.id.rest_days, "field 'mRestDays'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRestTxt = Utils.findRequiredViewAsType(source, R.id.rest_txt, "field 'mRestTxt'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.title, "field 'title'", TextView.class);
    target.mRestMsg = Utils.findRequiredViewAsType(source, R.id.rest_msg, "field 'mRestMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRight = null;
    target.mRestDays = null;
    target.mRecyclerView = null;
    target.mRestTxt = null;
    target.view = null;
    target.title = null;
    target.mRestMsg = null;

    // Clearing the listener stops the view from holding the activity through the anonymous class.
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    this.target = null;
  }
}
