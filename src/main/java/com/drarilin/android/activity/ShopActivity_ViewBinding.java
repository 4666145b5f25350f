/*
 * Wires the four views of ShopActivity by id. The constructor looks each view up under source
 * through findRequiredViewAsType, which throws if the view is missing or has another type, and
 * assigns it to the target's field. unbind sets those fields back to null and drops the target.
 */
package com.drarilin.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    target.mImgShopCart = Utils.findRequiredViewAsType(source, R.id.mImgShopCart, "field 'mImgShopCart'", ImageView.class);
    target.mLayerSearch = Utils.findRequiredViewAsType(source, R.id.mLayerSearch, "field 'mLayerSearch'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBack = null;
    target.mImgShopCart = null;
    target.mLayerSearch = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
