/*
 * Wires fifteen view fields of an OwnerContentViewHolder to children of its item view at
 * construction and releases them in unbind. The constructor fails fast if a required id is missing
 * or has another widget type. unbind nulls every field, clears its target, and throws if called
 * again.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import io.techery.properratingbar.ProperRatingBar;

import me.drakeet.labelview.LabelView;

public class OrderDetailAdapter$OwnerContentViewHolder_ViewBinding<T extends OrderDetailAdapter.OwnerContentViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public OrderDetailAdapter$OwnerContentViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // mLayerGoods here is a LinearLayout found in this holder's own view. Fields with the same
    // name in other holders are separate and unrelated.
    target.mLayerGoods = Utils.findRequiredViewAsType(view, R.id.mLayerGoods, "field 'mLayerGoods'", LinearLayout.class);
    target.mLabelCarriages = Utils.findRequiredViewAsType(view, R.id.mLabelCarriages, "field 'mLabelCarriages'", LabelView.class);
    target.mLabelTip = Utils.findRequiredViewAsType(view, R.id.mLabelTip, "field 'mLabelTip'", LabelView.class);
    target.mLabelCoupon = Utils.findRequiredViewAsType(view, R.id.mLabelCoupon, "field 'mLabelCoupon'", LabelView.class);
    target.mTxtRemark = Utils.findRequiredViewAsType(view, R.id.mTxtRemark, "field 'mTxtRemark'", TextView.class);
    // mTxtTotalPrice is bound as a LabelView despite its name, so the holder field must be
    // declared as LabelView for this assignment to compile.
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(view, R.id.mTxtTotalPrice, "field 'mTxtTotalPrice'", LabelView.class);
    target.mLayerOrderStatus = Utils.findRequiredViewAsType(view, R.id.mLayerOrderStatus, "field 'mLayerOrderStatus'", LinearLayout.class);
    target.mTxtOrderDivider = Utils.findRequiredViewAsType(view, R.id.mTxtOrderDivider, "field 'mTxtOrderDivider'", TextView.class);
    target.mLayerOrderDivider = Utils.findRequiredViewAsType(view, R.id.mLayerOrderDivider, "field 'mLayerOrderDivider'", LinearLayout.class);
    target.mTxtCancelOrderReason = Utils.findRequiredViewAsType(view, R.id.mTxtCancelOrderReason, "field 'mTxtCancelOrderReason'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(view, R.id.mRatingBar, "field 'mRatingBar'", ProperRatingBar.class);
    // An EditText (mETxtCommentCourier) and a TextView (mTxtCommentCourier) are bound from
    // different ids, so the layout must contain both.
    target.mETxtCommentCourier = Utils.findRequiredViewAsType(view, R.id.mETxtCommentCourier, "field 'mETxtCommentCourier'", EditText.class);
    target.mTxtCommentCourier = Utils.findRequiredViewAsType(view, R.id.mTxtCommentCourier, "field 'mTxtCommentCourier'", TextView.class);
    target.mLayerCommentCourier = Utils.findRequiredViewAsType(view, R.id.mLayerCommentCourier, "field 'mLayerCommentCourier'", LinearLayout.class);
    target.mTxtGoodConfirm = Utils.findRequiredViewAsType(view, R.id.mTxtGoodConfirm, "field 'mTxtGoodConfirm'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // Thrown on a repeat unbind, since target was set to null at the end of the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mLayerGoods = null;
    target.mLabelCarriages = null;
    target.mLabelTip = null;
    target.mLabelCoupon = null;
    target.mTxtRemark = null;
    target.mTxtTotalPrice = null;
    target.mLayerOrderStatus = null;
    target.mTxtOrderDivider = null;
    target.mLayerOrderDivider = null;
    target.mTxtCancelOrderReason = null;
    target.mRatingBar = null;
    target.mETxtCommentCourier = null;
    target.mTxtCommentCourier = null;
    target.mLayerCommentCourier = null;
    target.mTxtGoodConfirm = null;
    // Clearing target last makes the null check above the guard for every later unbind.
    this.target = null;
  }
}
