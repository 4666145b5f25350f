/*
 * Binds MainActivity's views for ButterKnife: the constructor finds each bound id under source and
 * assigns it to the matching field of target, and unbind sets all those fields and the stored
 * target back to null. Every id is required, so a layout missing any of them fails at bind time.
 */
package com.drarilin.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drarilin.android.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.mImgMenu = Utils.findRequiredViewAsType(source, R.id.mImgMenu, "field 'mImgMenu'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
    target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.mImgMessage, "field 'mImgMessage'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mTxtTipApprove = Utils.findRequiredViewAsType(source, R.id.mTxtTipApprove, "field 'mTxtTipApprove'", TextView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    // Fields typed as plain View use the untyped lookup, which still throws when the id is
    // missing.
    target.mViewTipApproveDivider = Utils.findRequiredView(source, R.id.mViewTipApproveDivider, "field 'mViewTipApproveDivider'");
    target.mImgMyLocation = Utils.findRequiredViewAsType(source, R.id.mImgMyLocation, "field 'mImgMyLocation'", ImageView.class);
    target.mLayerLogo = Utils.findRequiredViewAsType(source, R.id.mLayerLogo, "field 'mLayerLogo'", FrameLayout.class);
    target.mTxtTakeOrder = Utils.findRequiredViewAsType(source, R.id.mTxtTakeOrder, "field 'mTxtTakeOrder'", TextView.class);
    target.mTxtSender = Utils.findRequiredViewAsType(source, R.id.mTxtSender, "field 'mTxtSender'", TextView.class);
    // When bound through ButterKnife.bind(activity), source is the window's decor view, so the
    // content container id resolves.
    target.rootView = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'rootView'", ViewGroup.class);
    target.mLayerHelp = Utils.findRequiredViewAsType(source, R.id.mLayerHelp, "field 'mLayerHelp'", FrameLayout.class);
    target.goto_index = Utils.findRequiredView(source, R.id.goto_index, "field 'goto_index'");
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgMenu = null;
    target.mTxtTitle = null;
    target.mImgMessage = null;
    target.mMapView = null;
    target.mTxtTipApprove = null;
    target.mConvenientBanner = null;
    target.mViewTipApproveDivider = null;
    target.mImgMyLocation = null;
    target.mLayerLogo = null;
    target.mTxtTakeOrder = null;
    target.mTxtSender = null;
    target.rootView = null;
    target.mLayerHelp = null;
    target.goto_index = null;
    target.v1 = null;

    // Dropping the target reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
