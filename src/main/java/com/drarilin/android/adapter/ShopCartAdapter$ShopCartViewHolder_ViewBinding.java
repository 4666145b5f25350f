/*
 * Looks up the five child views of a cart row by id in source and stores them in the matching
 * fields of a ShopCartAdapter holder. unbind later sets those fields to null. The constructor must
 * run first, and unbind works only once: it clears target, and a second call throws
 * IllegalStateException.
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

public class ShopCartAdapter$ShopCartViewHolder_ViewBinding<T extends ShopCartAdapter.ShopCartViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCartAdapter$ShopCartViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a row layout that lacks any of these five ids fails when the holder is created.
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
