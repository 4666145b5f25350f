/*
 * Binds the nineteen view fields of a CourierContentViewHolder to children of its item view, and
 * later clears them. The constructor looks up each view by resource id and stores it straight into
 * the holder's fields, so the holder can use them as soon as construction returns. unbind nulls
 * the same fields and then drops the holder reference, and calling unbind a second time throws.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import io.techery.properratingbar.ProperRatingBar;

import me.drakeet.labelview.LabelView;

/**
 * T is bounded by CourierContentViewHolder, so subclasses of that holder can reuse this binding
 * and still have their fields assigned.
 */
public class OrderDetailAdapter$CourierContentViewHolder_ViewBinding<T extends OrderDetailAdapter.CourierContentViewHolder>
  implements Unbinder
{
  /**
   * Holder whose fields are written. It stays non-null from construction until unbind, which uses
   * null to mark the bindings as already cleared.
   */
  protected T target;
  
  @UiThread
  public OrderDetailAdapter$CourierContentViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Each lookup searches the given view's hierarchy for the id and casts the result to the
    // stated class. The quoted field description goes into the exception thrown when the view is
    // missing or of another type, so a layout lacking any of these ids fails here rather than at
    // first use.
    target.mTxtRemark = Utils.findRequiredViewAsType(view, R.id.mTxtRemark, "field 'mTxtRemark'", TextView.class);
    target.mLayerOrderStatus = Utils.findRequiredViewAsType(view, R.id.mLayerOrderStatus, "field 'mLayerOrderStatus'", LinearLayout.class);
    target.mLabelCarriages = Utils.findRequiredViewAsType(view, R.id.mLabelCarriages, "field 'mLabelCarriages'", LabelView.class);
    target.mLabelTip = Utils.findRequiredViewAsType(view, R.id.mLabelTip, "field 'mLabelTip'", LabelView.class);
    // Although it is named like a text field, mTxtObtainPrice is bound as a LabelView, so the
    // holder's field must be declared with that type. The same holds for mTxtTotalTip below.
    target.mTxtObtainPrice = Utils.findRequiredViewAsType(view, R.id.mTxtObtainPrice, "field 'mTxtObtainPrice'", LabelView.class);
    target.mTxtOrderConfirm = Utils.findRequiredViewAsType(view, R.id.mTxtOrderConfirm, "field 'mTxtOrderConfirm'", TextView.class);
    target.mLayerOrderNotFinish = Utils.findRequiredViewAsType(view, R.id.mLayerOrderNotFinish, "field 'mLayerOrderNotFinish'", LinearLayout.class);
    target.mTxtOrderDivider = Utils.findRequiredViewAsType(view, R.id.mTxtOrderDivider, "field 'mTxtOrderDivider'", TextView.class);
    target.mLayerOrderDivider = Utils.findRequiredViewAsType(view, R.id.mLayerOrderDivider, "field 'mLayerOrderDivider'", LinearLayout.class);
    target.mTxtCancelOrderReason = Utils.findRequiredViewAsType(view, R.id.mTxtCancelOrderReason, "field 'mTxtCancelOrderReason'", TextView.class);
    target.mTxtTotalTip = Utils.findRequiredViewAsType(view, R.id.mTxtTotalTip, "field 'mTxtTotalTip'", LabelView.class);
    target.mLabelCarriagesDone = Utils.findRequiredViewAsType(view, R.id.mLabelCarriagesDone, "field 'mLabelCarriagesDone'", LabelView.class);
    target.mLabelTipDone = Utils.findRequiredViewAsType(view, R.id.mLabelTipDone, "field 'mLabelTipDone'", LabelView.class);
    target.mLabelFirstOrderDone = Utils.findRequiredViewAsType(view, R.id.mLabelFirstOrderDone, "field 'mLabelFirstOrderDone'", LabelView.class);
    target.mLayerFirstOrder = Utils.findRequiredViewAsType(view, R.id.mLayerFirstOrder, "field 'mLayerFirstOrder'", RelativeLayout.class);
    target.mLayerOrderFinish = Utils.findRequiredViewAsType(view, R.id.mLayerOrderFinish, "field 'mLayerOrderFinish'", LinearLayout.class);
    target.mLayerDone = Utils.findRequiredViewAsType(view, R.id.mLayerDone, "field 'mLayerDone'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(view, R.id.mRatingBar, "field 'mRatingBar'", ProperRatingBar.class);
    target.mTxtCommentCourier = Utils.findRequiredViewAsType(view, R.id.mTxtCommentCourier, "field 'mTxtCommentCourier'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // Reached on a second unbind, because the last step below sets target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling each field means the holder no longer holds references to these views, even if the
    // holder object outlives its item view.
    target.mTxtRemark = null;
    target.mLayerOrderStatus = null;
    target.mLabelCarriages = null;
    target.mLabelTip = null;
    target.mTxtObtainPrice = null;
    target.mTxtOrderConfirm = null;
    target.mLayerOrderNotFinish = null;
    target.mTxtOrderDivider = null;
    target.mLayerOrderDivider = null;
    target.mTxtCancelOrderReason = null;
    target.mTxtTotalTip = null;
    target.mLabelCarriagesDone = null;
    target.mLabelTipDone = null;
    target.mLabelFirstOrderDone = null;
    target.mLayerFirstOrder = null;
    target.mLayerOrderFinish = null;
    target.mLayerDone = null;
    target.mRatingBar = null;
    target.mTxtCommentCourier = null;
    this.target = null;
  }
}
