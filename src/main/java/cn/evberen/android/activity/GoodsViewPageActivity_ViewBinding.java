/*
 * Connects a GoodsViewPageActivity's custom pager and back image to views found by id in source,
 * and unbind nulls both fields and then the target. A required lookup throws if its view is
 * missing or of a different type, and a repeated unbind throws IllegalStateException.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.HomeViewpage;

import com.xgkp.android.R;

public class GoodsViewPageActivity_ViewBinding<T extends GoodsViewPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsViewPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", HomeViewpage.class);
    target.ba = Utils.findRequiredViewAsType(source, R.id.ba, "field 'ba'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpage = null;
    target.ba = null;

    this.target = null;
  }
}
