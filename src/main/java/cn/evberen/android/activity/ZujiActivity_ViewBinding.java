package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views of ZujiActivity (binding code of the kind ButterKnife generates).
 */
public class ZujiActivity_ViewBinding<T extends ZujiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZujiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the layout has no listview or it is not an XRecyclerView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
