/*
 * Copies the fragment's three views, looked up by id, into its fields on construction, and sets
 * them to null again on unbind.
 */
package cn.evberen.android.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class StartSendFragment_ViewBinding<T extends StartSendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StartSendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the view is absent or of another type, and the quoted field name
    // appears in that error.
    target.mToBePaidListView = Utils.findRequiredViewAsType(source, R.id.mToBePaidListView, "field 'mToBePaidListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.NoneOrder = Utils.findRequiredViewAsType(source, R.id.NoneOrder, "field 'NoneOrder'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToBePaidListView = null;
    target.mSwipeToLoadLayout = null;
    target.NoneOrder = null;

    this.target = null;
  }
}
