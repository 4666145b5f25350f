/*
 * Binds the four wallet views of a MyWalletFragment to its fields by resource id, and clears those
 * fields again on unbind. The target reference is the only state. After one unbind it is null, so
 * a second call throws IllegalStateException.
 */
package com.drarilin.android.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class MyWalletFragment_ViewBinding<T extends MyWalletFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted field description names the field in that error.
    target.mLabelCoupon = Utils.findRequiredViewAsType(source, R.id.mLabelCoupon, "field 'mLabelCoupon'", LabelView.class);
    target.mLayerCoupon = Utils.findRequiredViewAsType(source, R.id.mLayerCoupon, "field 'mLayerCoupon'", RelativeLayout.class);
    target.mLabelRemainingBalance = Utils.findRequiredViewAsType(source, R.id.mLabelRemainingBalance, "field 'mLabelRemainingBalance'", LabelView.class);
    target.mLayerRemainingBalance = Utils.findRequiredViewAsType(source, R.id.mLayerRemainingBalance, "field 'mLayerRemainingBalance'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelCoupon = null;
    target.mLayerCoupon = null;
    target.mLabelRemainingBalance = null;
    target.mLayerRemainingBalance = null;

    this.target = null;
  }
}
