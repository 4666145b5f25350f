/*
 * Connects seven views of the product detail layout to the fragment's fields and releases them
 * again. The constructor resolves each id as a view of the expected type and throws if an id is
 * missing or the type differs. unbind sets every field and the target to null, so a second unbind
 * throws. The fields are assigned directly, which is why the fragment declares them
 * package-private.
 */
package com.drarilin.android.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

public class GoodDetailFragment_ViewBinding<T extends GoodDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order. If one fails, the constructor throws and the fields already
    // assigned stay set.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mImgShopCart = Utils.findRequiredViewAsType(source, R.id.mImgShopCart, "field 'mImgShopCart'", ImageView.class);
    target.mImgShopCartDot = Utils.findRequiredViewAsType(source, R.id.mImgShopCartDot, "field 'mImgShopCartDot'", ImageView.class);
    target.mTxtCreateOrder = Utils.findRequiredViewAsType(source, R.id.mTxtCreateOrder, "field 'mTxtCreateOrder'", TextView.class);
    target.mTxtAddShopCart = Utils.findRequiredViewAsType(source, R.id.mTxtAddShopCart, "field 'mTxtAddShopCart'", TextView.class);
    target.mLayerBuy = Utils.findRequiredViewAsType(source, R.id.mLayerBuy, "field 'mLayerBuy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of this method, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mImgShopCart = null;
    target.mImgShopCartDot = null;
    target.mTxtCreateOrder = null;
    target.mTxtAddShopCart = null;
    target.mLayerBuy = null;

    // Releasing the target lets the fragment be collected once its view is gone.
    this.target = null;
  }
}
