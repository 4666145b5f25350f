/*
 * Connects PublishOrderFragment's view fields to the views of its inflated layout, then releases
 * them later. The constructor looks up each id under source with ButterKnife's
 * Utils.findRequiredViewAsType and assigns the result to the matching field of target. unbind sets
 * every one of those fields back to null and drops target. Construction must come first, and
 * unbind may run only once.
 */
package com.drarilin.android.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import io.apptik.widget.MultiSlider;

import me.drakeet.labelview.LabelView;

/**
 * Typed on T so subclasses of the fragment can be bound by the same code; it writes the
 * package-visible fields directly.
 */
public class PublishOrderFragment_ViewBinding<T extends PublishOrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public PublishOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when a lookup fails.
    target.mTxtExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.mTxtExpectReceiveTime, "field 'mTxtExpectReceiveTime'", TextView.class);
    target.mTxtEmptyReceiver = Utils.findRequiredViewAsType(source, R.id.mTxtEmptyReceiver, "field 'mTxtEmptyReceiver'", TextView.class);
    target.mTxtReceiverName = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtMapAddress, "field 'mTxtMapAddress'", TextView.class);
    target.mLayerReceiverContent = Utils.findRequiredViewAsType(source, R.id.mLayerReceiverContent, "field 'mLayerReceiverContent'", RelativeLayout.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.mImgArrow, "field 'mImgArrow'", ImageView.class);
    target.mLayerReceiver = Utils.findRequiredViewAsType(source, R.id.mLayerReceiver, "field 'mLayerReceiver'", LinearLayout.class);
    target.mLayerGoods = Utils.findRequiredViewAsType(source, R.id.mLayerGoods, "field 'mLayerGoods'", LinearLayout.class);
    target.mTxtTip01 = Utils.findRequiredViewAsType(source, R.id.mTxtTip01, "field 'mTxtTip01'", TextView.class);
    target.mTxtTip02 = Utils.findRequiredViewAsType(source, R.id.mTxtTip02, "field 'mTxtTip02'", TextView.class);
    target.mTxtTip03 = Utils.findRequiredViewAsType(source, R.id.mTxtTip03, "field 'mTxtTip03'", TextView.class);
    target.mTxtTip04 = Utils.findRequiredViewAsType(source, R.id.mTxtTip04, "field 'mTxtTip04'", TextView.class);
    target.mMultiSlider = Utils.findRequiredViewAsType(source, R.id.mMultiSlider, "field 'mMultiSlider'", MultiSlider.class);
    target.mTxtRemarkTip = Utils.findRequiredViewAsType(source, R.id.mTxtRemarkTip, "field 'mTxtRemarkTip'", TextView.class);
    target.mETxtRemark = Utils.findRequiredViewAsType(source, R.id.mETxtRemark, "field 'mETxtRemark'", EditText.class);
    target.mTxtCouponTip = Utils.findRequiredViewAsType(source, R.id.mTxtCouponTip, "field 'mTxtCouponTip'", TextView.class);
    target.mTxtCoupon = Utils.findRequiredViewAsType(source, R.id.mTxtCoupon, "field 'mTxtCoupon'", TextView.class);
    target.mLayerCoupon = Utils.findRequiredViewAsType(source, R.id.mLayerCoupon, "field 'mLayerCoupon'", RelativeLayout.class);
    target.mLabelTotalPrice = Utils.findRequiredViewAsType(source, R.id.mLabelTotalPrice, "field 'mLabelTotalPrice'", LabelView.class);
    target.mTxtTotalPriceTip = Utils.findRequiredViewAsType(source, R.id.mTxtTotalPriceTip, "field 'mTxtTotalPriceTip'", TextView.class);
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.mCheckBoxAgree, "field 'mCheckBoxAgree'", CheckBox.class);
    target.mLabelAgreeLimit = Utils.findRequiredViewAsType(source, R.id.mLabelAgreeLimit, "field 'mLabelAgreeLimit'", LabelView.class);
    target.mLabelCoupon = Utils.findRequiredViewAsType(source, R.id.mLabelCoupon, "field 'mLabelCoupon'", LabelView.class);
    target.mTxtPublishOrder = Utils.findRequiredViewAsType(source, R.id.mTxtPublishOrder, "field 'mTxtPublishOrder'", TextView.class);
    target.mTxtTipCarriagesCalc = Utils.findRequiredViewAsType(source, R.id.mTxtTipCarriagesCalc, "field 'mTxtTipCarriagesCalc'", TextView.class);
    target.mLabelCarriagesCalc = Utils.findRequiredViewAsType(source, R.id.mLabelCarriagesCalc, "field 'mLabelCarriagesCalc'", LabelView.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the fragment keeps no reference to the views after unbinding.
    target.mTxtExpectReceiveTime = null;
    target.mTxtEmptyReceiver = null;
    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtMapAddress = null;
    target.mLayerReceiverContent = null;
    target.mImgArrow = null;
    target.mLayerReceiver = null;
    target.mLayerGoods = null;
    target.mTxtTip01 = null;
    target.mTxtTip02 = null;
    target.mTxtTip03 = null;
    target.mTxtTip04 = null;
    target.mMultiSlider = null;
    target.mTxtRemarkTip = null;
    target.mETxtRemark = null;
    target.mTxtCouponTip = null;
    target.mTxtCoupon = null;
    target.mLayerCoupon = null;
    target.mLabelTotalPrice = null;
    target.mTxtTotalPriceTip = null;
    target.mCheckBoxAgree = null;
    target.mLabelAgreeLimit = null;
    target.mLabelCoupon = null;
    target.mTxtPublishOrder = null;
    target.mTxtTipCarriagesCalc = null;
    target.mLabelCarriagesCalc = null;

    // Clearing target arms the check above against a repeated call.
    this.target = null;
  }
}
