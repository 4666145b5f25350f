package cn.evberen.android.module.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of DeliveryEvaluateAct (binding code of the kind ButterKnife generates).
 */
public class DeliveryEvaluateAct_ViewBinding<T extends DeliveryEvaluateAct> implements Unbinder {
  protected T target;

  private View viewImgRight;

  /**
   * Every view is looked up in source here. A missing id or a wrong type fails at once, and the
   * message carries the quoted field or method name.
   */
  @UiThread
  public DeliveryEvaluateAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.evulateScore = Utils.findRequiredViewAsType(source, R.id.evulate_score, "field 'evulateScore'", TextView.class);
    target.evulateTip = Utils.findRequiredViewAsType(source, R.id.evulate_tip, "field 'evulateTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    viewImgRight = view;
    // The debouncing listener drops further clicks until the main thread has run again, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.imgRight = null;
    target.evulateScore = null;
    target.evulateTip = null;

    // The listener captures target, so it is detached before the view reference is dropped.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;

    this.target = null;
  }
}
