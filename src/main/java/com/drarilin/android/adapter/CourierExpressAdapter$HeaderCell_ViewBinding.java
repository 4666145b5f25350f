/*
 * Connects a header cell to thirty-four views found under one source view. These are the order
 * number, status and other order text; sender, receiver and station blocks of names, phones, map
 * addresses, images and layouts; dividers; map and navigation entries; and the store name views.
 * The constructor fills every field, and unbind sets each one back to null and forgets the cell.
 * The calls must come in that order, and unbind only once, since it throws when the binding is
 * already cleared.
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

public class CourierExpressAdapter$HeaderCell_ViewBinding<T extends CourierExpressAdapter.HeaderCell> implements Unbinder {
  /**
   * Holds the bound cell so unbind can reach its fields; it is null once the binding is cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, and source must contain every ID below. Each lookup is required, so
   * a missing or wrongly typed view stops binding with an IllegalStateException naming the field.
   * Fields assigned before the failing lookup keep their views.
   */
  @UiThread
  public CourierExpressAdapter$HeaderCell_ViewBinding(T target, View source) {
    this.target = target;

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
    // These two dividers and divider at the end use findRequiredView with no class argument, so
    // any View with that ID is accepted and only absence fails.
    target.mLayerReceiverDivider = Utils.findRequiredView(source, R.id.mLayerReceiverDivider, "field 'mLayerReceiverDivider'");
    target.mLayerStationDivider = Utils.findRequiredView(source, R.id.mLayerStationDivider, "field 'mLayerStationDivider'");
    target.mLayerGotoMap = Utils.findRequiredViewAsType(source, R.id.mLayerGotoMap, "field 'mLayerGotoMap'", LinearLayout.class);
    target.mSenderNavigation = Utils.findRequiredViewAsType(source, R.id.mSenderNavigation, "field 'mSenderNavigation'", TextView.class);
    target.mReceiverNavigation = Utils.findRequiredViewAsType(source, R.id.mReceiverNavigation, "field 'mReceiverNavigation'", TextView.class);
    // Both are bound as TextView, so the views with these IDs must be TextView instances or
    // subclasses; any other class fails the type check.
    target.mLinReceiver = Utils.findRequiredViewAsType(source, R.id.mLinReceiver, "field 'mLinReceiver'", TextView.class);
    target.mLinSender = Utils.findRequiredViewAsType(source, R.id.mLinSender, "field 'mLinSender'", TextView.class);
    target.mTxtOrderOthers = Utils.findRequiredViewAsType(source, R.id.mTxtOrderOthers, "field 'mTxtOrderOthers'", TextView.class);
    // Both views are required like the rest, so every layout passed as source must contain these
    // IDs or binding throws.
    target.store_name_info = Utils.findRequiredViewAsType(source, R.id.store_name_info, "field 'store_name_info'", LinearLayout.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.mStoreName, "field 'mStoreName'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and all the clears below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the cell keeps no view references
    // after unbind. A field added to the constructor must also be cleared in this list.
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
    target.mLayerGotoMap = null;
    target.mSenderNavigation = null;
    target.mReceiverNavigation = null;
    target.mLinReceiver = null;
    target.mLinSender = null;
    target.mTxtOrderOthers = null;
    target.store_name_info = null;
    target.mStoreName = null;
    target.divider = null;

    // Clearing target marks the binding as used, so a second call throws at the check above.
    this.target = null;
  }
}
