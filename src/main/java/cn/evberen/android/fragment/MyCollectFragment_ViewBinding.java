/*
 * ButterKnife binding for MyCollectFragment: the constructor finds five views by id in the source
 * view and assigns them to the fragment's fields, with findRequiredViewAsType failing if a view is
 * missing or of the wrong type. unbind clears those fields and drops the target, so one binding
 * can be unbound only once.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCollectFragment_ViewBinding<T extends MyCollectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchGoodsGridView = Utils.findRequiredViewAsType(source, R.id.mSearchGoodsGridView, "field 'mSearchGoodsGridView'", GridView.class);
    target.mAllSelect = Utils.findRequiredViewAsType(source, R.id.mAllSelect, "field 'mAllSelect'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.mSwipyGridView = Utils.findRequiredViewAsType(source, R.id.mSwipyGridView, "field 'mSwipyGridView'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchGoodsGridView = null;
    target.mAllSelect = null;
    target.mDelete = null;
    target.bottom = null;
    target.mSwipyGridView = null;

    this.target = null;
  }
}
