/*
 * Connects each view field of a StationExpressAdapter.StationExpressCell to the matching view
 * inside a row layout, and later releases those references. The constructor looks up every id
 * under the given source view, checks the view's class, and writes it straight into the target's
 * package-visible fields. unbind then sets the same fields back to null and forgets the target.
 * The two calls must happen in that order, and unbind can succeed only once per binding, because
 * the target reference it checks is cleared at its end.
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

import me.drakeet.labelview.LabelView;

public class StationExpressAdapter$StationExpressCell_ViewBinding<T extends StationExpressAdapter.StationExpressCell> implements Unbinder {
  /**
   * Cell whose fields are filled. It stays non-null from construction until unbind clears it,
   * which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Must run on the main thread, as the UiThread annotation marks. Each lookup searches the view
   * tree under source for the id. If the id is absent or the view is not of the requested class,
   * Utils throws an IllegalStateException whose message includes the quoted field description, so
   * one missing view fails construction instead of leaving a null field.
   */
  @UiThread
  public StationExpressAdapter$StationExpressCell_ViewBinding(T target, View source) {
    // Kept so unbind can later clear the fields of this same cell.
    this.target = target;

    // Fields are written in the order they are declared in the cell class. That order only decides
    // which missing view is reported first, since the first failing lookup throws.
    target.mLabelExpressNum = Utils.findRequiredViewAsType(source, R.id.mLabelExpressNum, "field 'mLabelExpressNum'", LabelView.class);
    target.mTxtStationOrderStatus = Utils.findRequiredViewAsType(source, R.id.mTxtStationOrderStatus, "field 'mTxtStationOrderStatus'", TextView.class);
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
    // Plain findRequiredView is used here because the field is declared as View, so no class check
    // is needed. The same holds for mLayerStationDivider further down.
    target.mLayerReceiverDivider = Utils.findRequiredView(source, R.id.mLayerReceiverDivider, "field 'mLayerReceiverDivider'");
    target.mTxtEmptyReceiver = Utils.findRequiredViewAsType(source, R.id.mTxtEmptyReceiver, "field 'mTxtEmptyReceiver'", TextView.class);
    target.mTxtReceiverName = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtReceiverMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverMapAddress, "field 'mTxtReceiverMapAddress'", TextView.class);
    target.mLayerReceiverContent = Utils.findRequiredViewAsType(source, R.id.mLayerReceiverContent, "field 'mLayerReceiverContent'", RelativeLayout.class);
    target.mImgReceiver = Utils.findRequiredViewAsType(source, R.id.mImgReceiver, "field 'mImgReceiver'", ImageView.class);
    target.mLayerReceiver = Utils.findRequiredViewAsType(source, R.id.mLayerReceiver, "field 'mLayerReceiver'", LinearLayout.class);
    target.mLayerStationDivider = Utils.findRequiredView(source, R.id.mLayerStationDivider, "field 'mLayerStationDivider'");
    target.mTxtStationTip = Utils.findRequiredViewAsType(source, R.id.mTxtStationTip, "field 'mTxtStationTip'", TextView.class);
    target.mTxtStationName = Utils.findRequiredViewAsType(source, R.id.mTxtStationName, "field 'mTxtStationName'", TextView.class);
    target.mTxtStationPhone = Utils.findRequiredViewAsType(source, R.id.mTxtStationPhone, "field 'mTxtStationPhone'", TextView.class);
    target.mTxtStationMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtStationMapAddress, "field 'mTxtStationMapAddress'", TextView.class);
    target.mLayerStationContent = Utils.findRequiredViewAsType(source, R.id.mLayerStationContent, "field 'mLayerStationContent'", RelativeLayout.class);
    target.mImgStation = Utils.findRequiredViewAsType(source, R.id.mImgStation, "field 'mImgStation'", ImageView.class);
    target.mLayerStation = Utils.findRequiredViewAsType(source, R.id.mLayerStation, "field 'mLayerStation'", LinearLayout.class);
    target.mLabelAppOrderNum = Utils.findRequiredViewAsType(source, R.id.mLabelAppOrderNum, "field 'mLabelAppOrderNum'", LabelView.class);
    target.mLabelPostmanName = Utils.findRequiredViewAsType(source, R.id.mLabelPostmanName, "field 'mLabelPostmanName'", LabelView.class);
    target.mLabelPostmanPhone = Utils.findRequiredViewAsType(source, R.id.mLabelPostmanPhone, "field 'mLabelPostmanPhone'", LabelView.class);
    target.mImgPostManCall = Utils.findRequiredViewAsType(source, R.id.mImgPostManCall, "field 'mImgPostManCall'", ImageView.class);
    target.mLayerPostMan = Utils.findRequiredViewAsType(source, R.id.mLayerPostMan, "field 'mLayerPostMan'", RelativeLayout.class);
    target.mLabelRemark = Utils.findRequiredViewAsType(source, R.id.mLabelRemark, "field 'mLabelRemark'", LabelView.class);
  }

  /**
   * CallSuper requires any subclass override to call this method, otherwise the cell's view
   * references stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the cell's references to the row's views. The list mirrors
    // the constructor one to one, so a field added there must be cleared here too.
    target.mLabelExpressNum = null;
    target.mTxtStationOrderStatus = null;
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
    target.mLayerReceiverDivider = null;
    target.mTxtEmptyReceiver = null;
    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtReceiverMapAddress = null;
    target.mLayerReceiverContent = null;
    target.mImgReceiver = null;
    target.mLayerReceiver = null;
    target.mLayerStationDivider = null;
    target.mTxtStationTip = null;
    target.mTxtStationName = null;
    target.mTxtStationPhone = null;
    target.mTxtStationMapAddress = null;
    target.mLayerStationContent = null;
    target.mImgStation = null;
    target.mLayerStation = null;
    target.mLabelAppOrderNum = null;
    target.mLabelPostmanName = null;
    target.mLabelPostmanPhone = null;
    target.mImgPostManCall = null;
    target.mLayerPostMan = null;
    target.mLabelRemark = null;

    // Clearing the target last marks the binding as spent and leaves nothing here pointing at the
    // cell.
    this.target = null;
  }
}
