/*
 * Attaches a GoodsManageActivity's list view and auto-layout linear layout from a source view by
 * resource id, and unbind detaches them. The lookups are the required kind, which throw if a view
 * is absent or of another type.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodsManageActivity_ViewBinding<T extends GoodsManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsmanagelist = Utils.findRequiredViewAsType(source, R.id.goodsmanagelist, "field 'goodsmanagelist'", ListView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsmanagelist = null;
    target.vs = null;

    this.target = null;
  }
}
