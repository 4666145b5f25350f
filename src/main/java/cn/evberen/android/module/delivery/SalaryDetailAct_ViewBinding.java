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
 * Binds the annotated views and click handlers of SalaryDetailAct (binding code of the kind ButterKnife generates).
 */
public class SalaryDetailAct_ViewBinding<T extends SalaryDetailAct> implements Unbinder {
  protected T target;

  private View viewImgRight;

  @UiThread
  public SalaryDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The id is taken from the app's R by full name, not from android.R.
    target.title = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    // This is the same view as imgRight, found again for its click handler. The clicked view is
    // passed on, so onViewClick can tell it apart by id.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClick'");
    viewImgRight = view;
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
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRight = null;
    target.title = null;
    target.mRecyclerView = null;

    // The listener holds target, so it is detached before the view is dropped.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;

    this.target = null;
  }
}
