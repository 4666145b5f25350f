/*
 * Looks up the five child views of an item row by id in source and stores them in a
 * ShopCartDataTypeAdapter item holder. unbind sets those fields to null again. unbind can succeed
 * only once after construction, because it clears target and throws IllegalStateException on a
 * later call.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.component.NumberControlView;

public class ShopCartDataTypeAdapter$ShopCartViewHolder_ViewBinding<T extends ShopCartDataTypeAdapter.ShopCartViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCartDataTypeAdapter$ShopCartViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view is not of the given
    // class, so cell_shop_cart must keep all five ids for item holders to be created.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", AppCompatCheckBox.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.mTxtPrice, "field 'mTxtPrice'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
    target.mNumberControlView = Utils.findRequiredViewAsType(source, R.id.mNumberControlView, "field 'mNumberControlView'", NumberControlView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckBox = null;
    target.mImgIcon = null;
    target.mTxtPrice = null;
    target.mTxtTitle = null;
    target.mNumberControlView = null;

    this.target = null;
  }
}
