/*
 * Copies the fragment's grid list and swipe-refresh layout from the given root view into the
 * fragment's fields. unbind clears those fields and the stored target, so each binding can be
 * cleared only once.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;

public class AddCartFragment_ViewBinding<T extends AddCartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddCartFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", GridView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
