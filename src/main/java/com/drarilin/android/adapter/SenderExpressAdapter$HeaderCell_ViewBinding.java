/*
 * Binds a header cell of SenderExpressAdapter to its layout's views with ButterKnife. It matches
 * the ReceiverExpressAdapter cell binding field for field, plus one more text view,
 * mTxtOrderOthers. The constructor fills each cell field from a required lookup under source, and
 * unbind resets them all to null and forgets the cell. It must be built once before unbind, and
 * unbind may run only once. A layout lacking any listed id, or holding the wrong widget type
 * there, fails at construction.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

/**
 * The generic bound admits HeaderCell subclasses. The assigned fields must be visible from this
 * package, since they are written directly.
 */
public class SenderExpressAdapter$HeaderCell_ViewBinding<T extends SenderExpressAdapter.HeaderCell> implements Unbinder {
  /**
   * The bound cell stays here until unbind clears it. A null value marks the binding as finished,
   * and subclass bindings can read it because it is protected.
   */
  protected T target;

  @UiThread
  public SenderExpressAdapter$HeaderCell_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds a view by id and casts it to the stated class. If the id is absent or the
    // class differs, ButterKnife throws IllegalStateException with the quoted field text. Fields
    // bound before the failing lookup remain assigned.
    target.mTxtOrderNum = Utils.findRequiredViewAsType(source, R.id.mTxtOrderNum, "field 'mTxtOrderNum'", TextView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.mTxtOrderStatus, "field 'mTxtOrderStatus'", TextView.class);
    target.mLayerOrder = Utils.findRequiredViewAsType(source, R.id.mLayerOrder, "field 'mLayerOrder'", RelativeLayout.class);
    target.mTxtEmptySender = Utils.findRequiredViewAsType(source, R.id.mTxtEmptySender, "field 'mTxtEmptySender'", TextView.class);
    target.mTxtSenderName = Utils.findRequiredViewAsType(source, R.id.mTxtSenderName, "field 'mTxtSenderName'", TextView.class);
    target.mTxtSenderPhone = Utils.findRequiredViewAsType(source, R.id.mTxtSenderPhone, "field 'mTxtSenderPhone'", TextView.class);
    target.mTxtSenderMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtSenderMapAddress, "field 'mTxtSenderMapAddress'", TextView.class);
    target.mLayerSenderContent = Utils.findRequiredViewAsType(source, R.id.mLayerSenderContent, "field 'mLayerSenderContent'", RelativeLayout.class);
    target.mImgSender = Utils.findRequiredViewAsType(source, R.id.mImgSender, "field 'mImgSender'", ImageView.class);
    target.mLayerSender = Utils.findRequiredViewAsType(source, R.id.mLayerSender, "field 'mLayerSender'", LinearLayout.class);
    target.mTxtEmptyReceiver = Utils.findRequiredViewAsType(source, R.id.mTxtEmptyReceiver, "field 'mTxtEmptyReceiver'", TextView.class);
    target.mTxtReceiverName = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtReceiverMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverMapAddress, "field 'mTxtReceiverMapAddress'", TextView.class);
    target.mLayerReceiverContent = Utils.findRequiredViewAsType(source, R.id.mLayerReceiverContent, "field 'mLayerReceiverContent'", RelativeLayout.class);
    target.mImgReceiver = Utils.findRequiredViewAsType(source, R.id.mImgReceiver, "field 'mImgReceiver'", ImageView.class);
    target.mLayerReceiver = Utils.findRequiredViewAsType(source, R.id.mLayerReceiver, "field 'mLayerReceiver'", LinearLayout.class);
    target.mTxtStationName = Utils.findRequiredViewAsType(source, R.id.mTxtStationName, "field 'mTxtStationName'", TextView.class);
    target.mTxtStationPhone = Utils.findRequiredViewAsType(source, R.id.mTxtStationPhone, "field 'mTxtStationPhone'", TextView.class);
    target.mTxtStationMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtStationMapAddress, "field 'mTxtStationMapAddress'", TextView.class);
    target.mLayerStationContent = Utils.findRequiredViewAsType(source, R.id.mLayerStationContent, "field 'mLayerStationContent'", RelativeLayout.class);
    target.mImgStation = Utils.findRequiredViewAsType(source, R.id.mImgStation, "field 'mImgStation'", ImageView.class);
    target.mLayerStation = Utils.findRequiredViewAsType(source, R.id.mLayerStation, "field 'mLayerStation'", LinearLayout.class);
    // These two dividers go through findRequiredView, which checks only that the id exists and
    // returns an uncast View.
    target.mLayerReceiverDivider = Utils.findRequiredView(source, R.id.mLayerReceiverDivider, "field 'mLayerReceiverDivider'");
    target.mLayerStationDivider = Utils.findRequiredView(source, R.id.mLayerStationDivider, "field 'mLayerStationDivider'");
    target.mLinReceiver = Utils.findRequiredViewAsType(source, R.id.mLinReceiver, "field 'mLinReceiver'", TextView.class);
    target.mLinSender = Utils.findRequiredViewAsType(source, R.id.mLinSender, "field 'mLinSender'", TextView.class);
    // This TextView is the one binding beyond the ReceiverExpressAdapter cell, so this cell's
    // layout must also contain mTxtOrderOthers.
    target.mTxtOrderOthers = Utils.findRequiredViewAsType(source, R.id.mTxtOrderOthers, "field 'mTxtOrderOthers'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // If target is already null, unbind has already run, and the exception stops a double release.
    // The local copy is what the resets below write through.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets every bound field to null so the cell no longer holds its views. Each field assigned in
    // the constructor needs a reset here.
    target.mTxtOrderNum = null;
    target.mTxtOrderStatus = null;
    target.mLayerOrder = null;
    target.mTxtEmptySender = null;
    target.mTxtSenderName = null;
    target.mTxtSenderPhone = null;
    target.mTxtSenderMapAddress = null;
    target.mLayerSenderContent = null;
    target.mImgSender = null;
    target.mLayerSender = null;
    target.mTxtEmptyReceiver = null;
    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtReceiverMapAddress = null;
    target.mLayerReceiverContent = null;
    target.mImgReceiver = null;
    target.mLayerReceiver = null;
    target.mTxtStationName = null;
    target.mTxtStationPhone = null;
    target.mTxtStationMapAddress = null;
    target.mLayerStationContent = null;
    target.mImgStation = null;
    target.mLayerStation = null;
    target.mLayerReceiverDivider = null;
    target.mLayerStationDivider = null;
    target.mLinReceiver = null;
    target.mLinSender = null;
    // Cleared like the rest, since the constructor set it. Without this reset the cell would keep
    // that view after unbind.
    target.mTxtOrderOthers = null;

    // Cleared only after the field resets, which go through the local copy. From then on this
    // binding holds no cell, and a repeat unbind throws.
    this.target = null;
  }
}
