/*
 * Binds the thirteen view fields of the shop-order card holder to views looked up by id in its
 * inflated row, and clears them again. The ids are those of the common-route order card without
 * mLabelLocationToMe and mLabelExpressType, and both adapters inflate cell_courier_order. Any
 * missing id or mismatched type makes a required lookup throw while the holder is built. unbind
 * nulls each field and then the target.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class CourierShopOrderAdapter$CourierOrderViewHolder_ViewBinding<T extends CourierShopOrderAdapter.CourierOrderViewHolder> implements Unbinder {
  /**
   * Null once unbind has run, which makes a repeat call throw.
   */
  protected T target;

  @UiThread
  public CourierShopOrderAdapter$CourierOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtPublishTime = Utils.findRequiredViewAsType(source, R.id.mTxtPublishTime, "field 'mTxtPublishTime'", TextView.class);
    // Fetched as a SimpleDraweeView, the type the adapter hands to ImageLoader.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.mTxtUserName, "field 'mTxtUserName'", TextView.class);
    target.mTxtReceiveOrderType = Utils.findRequiredViewAsType(source, R.id.mTxtReceiveOrderType, "field 'mTxtReceiveOrderType'", TextView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.mTxtLocation, "field 'mTxtLocation'", TextView.class);
    target.mTxtFirstAward = Utils.findRequiredViewAsType(source, R.id.mTxtFirstAward, "field 'mTxtFirstAward'", TextView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.mTxtTip, "field 'mTxtTip'", TextView.class);
    target.mLayerTip = Utils.findRequiredViewAsType(source, R.id.mLayerTip, "field 'mLayerTip'", FrameLayout.class);
    target.mTxtRemark = Utils.findRequiredViewAsType(source, R.id.mTxtRemark, "field 'mTxtRemark'", TextView.class);
    target.mTxtObtainOrder = Utils.findRequiredViewAsType(source, R.id.mTxtObtainOrder, "field 'mTxtObtainOrder'", TextView.class);
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.mTxtTotalPrice, "field 'mTxtTotalPrice'", TextView.class);
    // Only two LabelView fields here; this holder has no location-to-me or express-type label.
    target.mLabelIncome = Utils.findRequiredViewAsType(source, R.id.mLabelIncome, "field 'mLabelIncome'", LabelView.class);
    target.mLabelDistance = Utils.findRequiredViewAsType(source, R.id.mLabelDistance, "field 'mLabelDistance'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on the second of two unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtPublishTime = null;
    target.mImgIcon = null;
    target.mTxtUserName = null;
    target.mTxtReceiveOrderType = null;
    target.mTxtLocation = null;
    target.mTxtFirstAward = null;
    target.mTxtTip = null;
    target.mLayerTip = null;
    target.mTxtRemark = null;
    target.mTxtObtainOrder = null;
    target.mTxtTotalPrice = null;
    target.mLabelIncome = null;
    target.mLabelDistance = null;

    this.target = null;
  }
}
