/*
 * Binds twelve views of a FenleiAddGoods layout to its fields in the constructor and sets them
 * back to null in unbind. The cleared target then makes any repeat call throw. The lookup list and
 * the clearing list must name the same fields, so adding or removing a view means editing both.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FenleiAddGoods_ViewBinding<T extends FenleiAddGoods> implements Unbinder {
  protected T target;

  @UiThread
  public FenleiAddGoods_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the found view cannot be cast. The fields typed AutoRelativeLayout
    // and AutoLinearLayout therefore need views of those classes or their subclasses in the
    // layout.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.text, "field 'text'", TextView.class);
    target.mTejiaAdd = Utils.findRequiredViewAsType(source, R.id.mTejiaAdd, "field 'mTejiaAdd'", ImageView.class);
    target.nogoods = Utils.findRequiredViewAsType(source, R.id.nogoods, "field 'nogoods'", AutoRelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.sortGoods = Utils.findRequiredViewAsType(source, R.id.sortGoods, "field 'sortGoods'", TextView.class);
    target.manageGoods = Utils.findRequiredViewAsType(source, R.id.manageGoods, "field 'manageGoods'", TextView.class);
    target.deleteGoods = Utils.findRequiredViewAsType(source, R.id.deleteGoods, "field 'deleteGoods'", TextView.class);
    target.sortALLGoods = Utils.findRequiredViewAsType(source, R.id.sortALLGoods, "field 'sortALLGoods'", TextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.deleteView, "field 'deleteView'", AutoLinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipyRefreshLayout.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every reference stops this fragment from holding the released views, so code that
    // reads these fields after unbind sees null.
    target.avatar = null;
    target.text = null;
    target.mTejiaAdd = null;
    target.nogoods = null;
    target.listview = null;
    target.sortGoods = null;
    target.manageGoods = null;
    target.deleteGoods = null;
    target.sortALLGoods = null;
    target.deleteView = null;
    target.swipeRefresh = null;
    target.v = null;

    this.target = null;
  }
}
