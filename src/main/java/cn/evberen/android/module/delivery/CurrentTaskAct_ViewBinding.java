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

/**
 * Binds the annotated views and click handlers of CurrentTaskAct (binding code of the kind ButterKnife generates).
 */
public class CurrentTaskAct_ViewBinding<T extends CurrentTaskAct> implements Unbinder {
  protected T target;

  private View viewImgRight;

  @UiThread
  public CurrentTaskAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired lookup throws when its id is missing from source, so the layout must
    // contain every id used here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    // The field named view is the LinearLayout with id view. It is not the local View used for the
    // click listener below.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.mFinishOrder = Utils.findRequiredViewAsType(source, R.id.finish_order, "field 'mFinishOrder'", TextView.class);
    View view;
    // imgRight is both a field and a click target, so the same view is looked up a second time for
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClick'");
    viewImgRight = view;
    // The debouncing listener drops a second click in the same frame, so a quick double tap calls
    // onViewClick once.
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.imgRight = null;
    target.mRecyclerView = null;
    target.view = null;
    target.mFinishOrder = null;

    // Clearing the listener keeps img_right from holding target after unbind.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;

    this.target = null;
  }
}
