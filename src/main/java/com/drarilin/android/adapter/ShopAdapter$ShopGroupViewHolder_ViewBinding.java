/*
 * Binds the five views of a ShopGroupViewHolder (a spacer, two texts and two product cells) by id,
 * and nulls them all on unbind. unbind may run once per binding, since it clears target and later
 * calls throw.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;
import com.drarilin.android.component.ShopGoodCell;

public class ShopAdapter$ShopGroupViewHolder_ViewBinding<T extends ShopAdapter.ShopGroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAdapter$ShopGroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so mLayerSpace needs only its id, not a particular
    // class.
    target.mLayerSpace = Utils.findRequiredView(source, R.id.mLayerSpace, "field 'mLayerSpace'");
    target.mTxtGroupName = Utils.findRequiredViewAsType(source, R.id.mTxtGroupName, "field 'mTxtGroupName'", TextView.class);
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.mTxtMore, "field 'mTxtMore'", TextView.class);
    // Both product slots must be ShopGoodCell views in the layout, or the typed lookup throws.
    target.mShopGoodCell01 = Utils.findRequiredViewAsType(source, R.id.mShopGoodCell01, "field 'mShopGoodCell01'", ShopGoodCell.class);
    target.mShopGoodCell02 = Utils.findRequiredViewAsType(source, R.id.mShopGoodCell02, "field 'mShopGoodCell02'", ShopGoodCell.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, so the holder keeps no view references after unbind.
    target.mLayerSpace = null;
    target.mTxtGroupName = null;
    target.mTxtMore = null;
    target.mShopGoodCell01 = null;
    target.mShopGoodCell02 = null;

    this.target = null;
  }
}
