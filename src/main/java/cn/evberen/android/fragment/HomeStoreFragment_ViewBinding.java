package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;

/**
 * Binds the annotated views of HomeStoreFragment (binding code of the kind ButterKnife generates).
 */
public class HomeStoreFragment_ViewBinding<T extends HomeStoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeStoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong type throws here, while the view is being
    // bound.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the fragment holds no views after its view is destroyed.
    target.listview = null;
    target.swipeRefreshWidget = null;

    this.target = null;
  }
}
