/*
 * Binds the activity's annotated view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor fills each of the eight fields once. unbind nulls those
 * same fields and then drops the target, so a second unbind call throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PingtuanGoodsListActivity_ViewBinding<T extends PingtuanGoodsListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect repeated calls.
   */
  protected T target;

  @UiThread
  public PingtuanGoodsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw if no matching view of that type is found.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.Add = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.Add, "field 'Add'", TextView.class);
    target.nogoods = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.nogoods, "field 'nogoods'", AutoRelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.swipe_refresh, "field 'swipeRefresh'", SwipyRefreshLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.quedingView = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.queding_view, "field 'quedingView'", AutoLinearLayout.class);
    // The field v is the layout that the activity later hands to its list adapter.
    target.v = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.v, "field 'v'", AutoRelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.Add = null;
    target.nogoods = null;
    target.swipeRefresh = null;
    target.btnOk = null;
    target.quedingView = null;
    target.v = null;
    target.listview = null;

    // Clearing the reference last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
