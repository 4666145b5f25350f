/*
 * Connects a BookRecordListAct to its views. The constructor looks up the toolbar, the record list
 * and the right-hand image by id, fails if any is absent or of the wrong type, and wires the
 * image's click to the activity's onViewClicked. unbind reverses this and may run only once.
 */
package cn.evberen.android.module.accountBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class BookRecordListAct_ViewBinding<T extends BookRecordListAct> implements Unbinder {
  protected T target;

  private View imgRightView;

  @UiThread
  public BookRecordListAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // DebouncingOnClickListener drops clicks that come right after one another, so a quick double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlToolBar = null;
    target.rvRecord = null;
    target.imgRight = null;

    imgRightView.setOnClickListener(null);
    imgRightView = null;

    this.target = null;
  }
}
