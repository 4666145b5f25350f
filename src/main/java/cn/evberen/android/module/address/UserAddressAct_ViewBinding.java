package cn.evberen.android.module.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of UserAddressAct (binding code of the kind ButterKnife generates).
 */
public class UserAddressAct_ViewBinding<T extends UserAddressAct> implements Unbinder {
  protected T target;

  private View viewMsubmit;

  private View viewMsubmit3;

  /**
   * Each findRequired lookup throws when its id is missing from source, so the layout must contain
   * every id used here.
   */
  @UiThread
  public UserAddressAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.mSubmit, "field 'mSubmit'", Button.class);
    View view;
    // mSubmit is both a field and a click target, so the same view is looked up a second time for
    // its listener.
    view = Utils.findRequiredView(source, R.id.mSubmit, "method 'onViewClick'");
    viewMsubmit = view;
    // The debouncing listener drops a second click in the same frame, so a quick double tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mSubmit3 is bound only for clicks and has no field. Its view is kept just so unbind can
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.mSubmit3, "method 'onViewClick'");
    viewMsubmit3 = view;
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

    target.address = null;
    target.mRecyclerView = null;
    target.mSubmit = null;

    // Clearing the listeners keeps the views from holding target after unbind.
    viewMsubmit.setOnClickListener(null);
    viewMsubmit = null;

    viewMsubmit3.setOnClickListener(null);
    viewMsubmit3 = null;

    this.target = null;
  }
}
