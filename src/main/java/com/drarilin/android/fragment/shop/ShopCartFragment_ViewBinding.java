/*
 * Connects ShopCartFragment to its layout by id. The constructor finds the list, the select-all
 * box, the three labels and the order button and assigns them to the fragment's fields. unbind
 * sets each of those fields back to null, after which the label null check in updateTotal makes it
 * return without work.
 */
package com.drarilin.android.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCartFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the expected type; a missing or
    // differently typed id fails here with the field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.mCheckBoxAll, "field 'mCheckBoxAll'", CheckBox.class);
    target.mLabelCount = Utils.findRequiredViewAsType(source, R.id.mLabelCount, "field 'mLabelCount'", LabelView.class);
    target.mLabelPrice = Utils.findRequiredViewAsType(source, R.id.mLabelPrice, "field 'mLabelPrice'", LabelView.class);
    target.mLabelCarriages = Utils.findRequiredViewAsType(source, R.id.mLabelCarriages, "field 'mLabelCarriages'", LabelView.class);
    target.mTxtCreateOrder = Utils.findRequiredViewAsType(source, R.id.mTxtCreateOrder, "field 'mTxtCreateOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second release: target is set to null at the end of unbind, so calling it
    // twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mCheckBoxAll = null;
    target.mLabelCount = null;
    target.mLabelPrice = null;
    target.mLabelCarriages = null;
    target.mTxtCreateOrder = null;

    this.target = null;
  }
}
