/*
 * Connects ReceiptDetailAct's bound fields and its onViewClick handler to the views under a given
 * root. The constructor looks up each required view by id, casts it to the field type and routes
 * img_right clicks to onViewClick. unbind reverses this by clearing every field and the click
 * listener, and may run only once per binding.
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

public class ReceiptDetailAct_ViewBinding<T extends ReceiptDetailAct> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so that unbind can still remove its listener after the target's
   * imgRight field has been cleared.
   */
  private View view2131755897;

  @UiThread
  public ReceiptDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view fails with an exception whose message uses this description, so a layout
    // without img_right cannot bind.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view2131755897 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding to
    // onViewClick.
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRight = null;
    target.mRestDays = null;
    target.mRecyclerView = null;
    target.mRestTxt = null;
    target.view = null;
    target.title = null;

    // The listener is removed so that the view no longer references the activity through the
    // forwarding click handler.
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    this.target = null;
  }
}
