/*
 * Connects RestDetailAct's bound fields and its onViewClick handler to the views under a given
 * root. The constructor looks up each required view by id, casts it to the field type and routes
 * img_right clicks to onViewClick. unbind clears the fields and the click listener, and may run
 * only once.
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

public class RestDetailAct_ViewBinding<T extends RestDetailAct> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view so unbind can remove its listener after imgRight has been cleared on
   * the target.
   */
  private View view2131755897;

  @UiThread
  public RestDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing img_right view fails with an exception carrying this description instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view2131755897 = view;
    // Clicks in quick succession are dropped by the debouncing listener before onViewClick runs.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRight = null;
    target.mRestDays = null;
    target.mRecyclerView = null;
    target.mRestTxt = null;
    target.view = null;

    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    this.target = null;
  }
}
