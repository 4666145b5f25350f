/*
 * Binds the GridLayout of a CategoryAllViewHolder by id and nulls it on unbind. A repeated unbind
 * throws because target is already null.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ShopAdapter$CategoryAllViewHolder_ViewBinding<T extends ShopAdapter.CategoryAllViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAdapter$CategoryAllViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view must be the support-library GridLayout the holder's field declares, or this lookup
    // throws.
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.mGridLayout, "field 'mGridLayout'", GridLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridLayout = null;

    this.target = null;
  }
}
