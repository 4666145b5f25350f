/*
 * Connects a header cell of ReceiverExpressAdapter to its layout's views through ButterKnife. The
 * constructor looks up each view by id inside the given source view and stores it in the matching
 * field of the cell. The cell is kept in target until unbind sets the same fields back to null.
 * The valid order is to construct once and then unbind once. Every view is required, so a layout
 * missing any of these ids fails when the binding is built, not later when a field is used.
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
 * T is bounded by HeaderCell, so the binding also accepts subclasses of it. Because this class
 * assigns the cell's fields directly, those fields cannot be private.
 */
public class ReceiverExpressAdapter$HeaderCell_ViewBinding<T extends ReceiverExpressAdapter.HeaderCell> implements Unbinder {
  /**
   * Holds the cell from construction until unbind. A null value means the bindings were already
   * cleared, and protected access lets a subclass binding reach it.
   */
  protected T target;

  /**
   * Reads the view hierarchy, so it is marked for the main thread. source must be the root of the
   * inflated cell layout, since every id is searched for under it.
   */
  @UiThread
  public ReceiverExpressAdapter$HeaderCell_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // id or a wrong type throws IllegalStateException, naming the quoted field. If a lookup fails,
    // the fields assigned before it stay set on the cell.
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
    // The two divider fields use findRequiredView. It returns a plain View with no cast, so any
    // widget type is accepted under these ids, but the id must still exist.
    target.mLayerReceiverDivider = Utils.findRequiredView(source, R.id.mLayerReceiverDivider, "field 'mLayerReceiverDivider'");
    target.mLayerStationDivider = Utils.findRequiredView(source, R.id.mLayerStationDivider, "field 'mLayerStationDivider'");
    target.mLinReceiver = Utils.findRequiredViewAsType(source, R.id.mLinReceiver, "field 'mLinReceiver'", TextView.class);
    target.mLinSender = Utils.findRequiredViewAsType(source, R.id.mLinSender, "field 'mLinSender'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the null check and the field resets use one reference. A null target means
    // unbind already ran, so a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the cell's hold on every view. This list must mirror the constructor's assignments,
    // or a field added there keeps its view after unbind.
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

    // Runs last, after the resets that use the local copy. It drops this binding's reference to
    // the cell and makes any later unbind throw.
    this.target = null;
  }
}
