/*
 * Binds a CategoryViewHolder's content LinearLayout and its HorizontalScrollView by id, and nulls
 * both on unbind. After the first unbind, target is null, so a second call throws
 * IllegalStateException.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ShopAdapter$CategoryViewHolder_ViewBinding<T extends ShopAdapter.CategoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAdapter$CategoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // keep both views with these types.
    target.mLayerContent = Utils.findRequiredViewAsType(source, R.id.mLayerContent, "field 'mLayerContent'", LinearLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayerContent = null;
    target.mHorizontalScrollView = null;

    this.target = null;
  }
}
