/*
 * Binds the fifteen view fields of the common-route order card holder to views looked up by id in
 * an inflated row, and clears them again. Each required lookup throws when its id is missing or
 * the view found is of another type, so the row layout must carry every id listed here. unbind
 * nulls all the fields and then the target, and a null target makes any later unbind throw.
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

public class CourierCommonRouterOrderAdapter$CourierOrderViewHolder_ViewBinding<T extends CourierCommonRouterOrderAdapter.CourierOrderViewHolder> implements Unbinder {
  /**
   * The holder being filled; it is set to null when the bindings are cleared.
   */
  protected T target;

  @UiThread
  public CourierCommonRouterOrderAdapter$CourierOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtPublishTime = Utils.findRequiredViewAsType(source, R.id.mTxtPublishTime, "field 'mTxtPublishTime'", TextView.class);
    // The avatar is looked up as a SimpleDraweeView, the type the adapter sets image URIs on.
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
    // The four labels from here on are LabelView widgets, which the adapter fills with income,
    // distance and express type.
    target.mLabelIncome = Utils.findRequiredViewAsType(source, R.id.mLabelIncome, "field 'mLabelIncome'", LabelView.class);
    target.mLabelDistance = Utils.findRequiredViewAsType(source, R.id.mLabelDistance, "field 'mLabelDistance'", LabelView.class);
    target.mLabelLocationToMe = Utils.findRequiredViewAsType(source, R.id.mLabelLocationToMe, "field 'mLabelLocationToMe'", LabelView.class);
    target.mLabelExpressType = Utils.findRequiredViewAsType(source, R.id.mLabelExpressType, "field 'mLabelExpressType'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind runs twice on the same binding.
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
    target.mLabelLocationToMe = null;
    target.mLabelExpressType = null;

    // Dropping the holder reference is what makes the check above throw on a repeat call.
    this.target = null;
  }
}
