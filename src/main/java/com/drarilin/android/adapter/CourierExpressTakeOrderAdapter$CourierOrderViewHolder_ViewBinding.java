/*
 * Connects a CourierOrderViewHolder to the views of one inflated order row and later disconnects
 * it. The constructor looks up eighteen views under source by id, casts each to its field type and
 * stores it in the holder's matching field. unbind sets those same fields back to null and drops
 * the target. Calls must go constructor first, then unbind once: a second unbind finds no target
 * and throws.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.drarilin.android.R;

public class CourierExpressTakeOrderAdapter$CourierOrderViewHolder_ViewBinding<T extends CourierExpressTakeOrderAdapter.CourierOrderViewHolder> implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, which uses null here as
   * the sign that the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public CourierExpressTakeOrderAdapter$CourierOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent under source
    // or the view is not of the given class. A row layout missing any of these ids therefore
    // cannot be bound at all.
    target.mItemAutomaticReceipt = Utils.findRequiredViewAsType(source, R.id.mItemAutomaticReceipt, "field 'mItemAutomaticReceipt'", ImageView.class);
    target.mItemImageView = Utils.findRequiredViewAsType(source, R.id.mItemImageView, "field 'mItemImageView'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.mItemName, "field 'mItemName'", TextView.class);
    target.mItemDistance = Utils.findRequiredViewAsType(source, R.id.mItemDistance, "field 'mItemDistance'", TextView.class);
    target.mItemSendAddress = Utils.findRequiredViewAsType(source, R.id.mItemSendAddress, "field 'mItemSendAddress'", TextView.class);
    target.mItemReceiverAddress = Utils.findRequiredViewAsType(source, R.id.mItemReceiverAddress, "field 'mItemReceiverAddress'", TextView.class);
    target.mItemType = Utils.findRequiredViewAsType(source, R.id.mItemType, "field 'mItemType'", TextView.class);
    target.mItemRemark = Utils.findRequiredViewAsType(source, R.id.mItemRemark, "field 'mItemRemark'", TextView.class);
    target.mItemIncome = Utils.findRequiredViewAsType(source, R.id.mItemIncome, "field 'mItemIncome'", TextView.class);
    target.mItemCancelOrder = Utils.findRequiredViewAsType(source, R.id.mItemCancelOrder, "field 'mItemCancelOrder'", TextView.class);
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.mCountdown, "field 'mCountdown'", CountdownView.class);
    target.mItemPairingTakeOrder = Utils.findRequiredViewAsType(source, R.id.mItemPairingTakeOrder, "field 'mItemPairingTakeOrder'", LinearLayout.class);
    target.mItemPairing = Utils.findRequiredViewAsType(source, R.id.mItemPairing, "field 'mItemPairing'", LinearLayout.class);
    target.llTakeOrder = Utils.findRequiredViewAsType(source, R.id.ll_take_order, "field 'llTakeOrder'", LinearLayout.class);
    target.mItemTakeOrder = Utils.findRequiredViewAsType(source, R.id.mItemTakeOrder, "field 'mItemTakeOrder'", TextView.class);
    target.mItemPublishTime = Utils.findRequiredViewAsType(source, R.id.mItemPublishTime, "field 'mItemPublishTime'", TextView.class);
    target.mItemDistanceToStore = Utils.findRequiredViewAsType(source, R.id.mItemDistanceToStore, "field 'mItemDistanceToStore'", TextView.class);
    // The divider is fetched as a plain View with no cast, so any view type carrying this id is
    // accepted.
    target.mLayerFilterDivider = Utils.findRequiredView(source, R.id.mLayerFilterDivider, "field 'mLayerFilterDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the holder can still be reached after this.target is
    // cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemAutomaticReceipt = null;
    target.mItemImageView = null;
    target.mItemName = null;
    target.mItemDistance = null;
    target.mItemSendAddress = null;
    target.mItemReceiverAddress = null;
    target.mItemType = null;
    target.mItemRemark = null;
    target.mItemIncome = null;
    target.mItemCancelOrder = null;
    target.mCountdown = null;
    target.mItemPairingTakeOrder = null;
    target.mItemPairing = null;
    target.llTakeOrder = null;
    target.mItemTakeOrder = null;
    target.mItemPublishTime = null;
    target.mItemDistanceToStore = null;
    target.mLayerFilterDivider = null;

    // Cleared last, so a repeat unbind hits the null check above rather than nulling the fields
    // again.
    this.target = null;
  }
}
