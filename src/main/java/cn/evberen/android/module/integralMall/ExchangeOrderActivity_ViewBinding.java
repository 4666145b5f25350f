/*
 * Connects ExchangeOrderActivity's recycler and right-hand image fields to views in a source
 * hierarchy and clears them again in unbind. Each lookup throws if the id is missing or the view
 * has another type.
 */
package cn.evberen.android.module.integralMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class ExchangeOrderActivity_ViewBinding<T extends ExchangeOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerView = null;
    target.imgRight = null;

    this.target = null;
  }
}
