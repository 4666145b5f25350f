/*
 * Fills the fragment's three view fields from the inflated layout and clears them on unbind. The
 * constructor finds each view by id and casts it to the field's type; unbind nulls those fields
 * and then the target.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;

public class MyLiveFocusFragment_ViewBinding<T extends MyLiveFocusFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveFocusFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws instead of leaving the field
    // null.
    target.mSeekLiveSearch = Utils.findRequiredViewAsType(source, R.id.mSeekLiveSearch, "field 'mSeekLiveSearch'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeekLiveSearch = null;
    target.mListView = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
