/*
 * Wires the seven views of a coupon row into a CouponViewHolder by id: expiry line, price and
 * unit, the limit layer, the fixed-discount and usage texts, and the icon. The constructor looks
 * each view up under source through findRequiredViewAsType, which throws if the view is missing or
 * has another type. unbind sets every field back to null and drops the holder.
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

import com.drarilin.android.R;

public class CouponAdapter$CouponViewHolder_ViewBinding<T extends CouponAdapter.CouponViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$CouponViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtExpires = Utils.findRequiredViewAsType(source, R.id.mTxtExpires, "field 'mTxtExpires'", TextView.class);
    target.mTxtCouponPrice = Utils.findRequiredViewAsType(source, R.id.mTxtCouponPrice, "field 'mTxtCouponPrice'", TextView.class);
    target.mTxtFixOrderDiscount = Utils.findRequiredViewAsType(source, R.id.mTxtFixOrderDiscount, "field 'mTxtFixOrderDiscount'", TextView.class);
    target.mLayerLimit = Utils.findRequiredViewAsType(source, R.id.mLayerLimit, "field 'mLayerLimit'", LinearLayout.class);
    target.mTxtUnit = Utils.findRequiredViewAsType(source, R.id.mTxtUnit, "field 'mTxtUnit'", TextView.class);
    target.mImgCoupon = Utils.findRequiredViewAsType(source, R.id.mImgCoupon, "field 'mImgCoupon'", ImageView.class);
    target.mTxtFixOrderUsage = Utils.findRequiredViewAsType(source, R.id.mTxtFixOrderUsage, "field 'mTxtFixOrderUsage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtExpires = null;
    target.mTxtCouponPrice = null;
    target.mTxtFixOrderDiscount = null;
    target.mLayerLimit = null;
    target.mTxtUnit = null;
    target.mImgCoupon = null;
    target.mTxtFixOrderUsage = null;

    this.target = null;
  }
}
