/*
 * Fills fifteen view fields of a HeaderViewHolder from its item view when constructed, then nulls
 * them on unbind. Lookups happen in the constructor, so any missing or wrongly typed child makes
 * holder creation fail at once. unbind may run only once, since it clears its own target reference
 * and throws on a repeat call.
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

public class OrderDetailAdapter$HeaderViewHolder_ViewBinding<T extends OrderDetailAdapter.HeaderViewHolder>
  implements Unbinder
{
  /**
   * Non-null while bound. unbind sets it to null, and that null is the only marker of a finished
   * unbind.
   */
  protected T target;
  
  @UiThread
  public OrderDetailAdapter$HeaderViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Each id is resolved under the passed view and cast to the given class; the quoted string
    // names the field in the error raised when that fails.
    target.mTxtOrderNum = Utils.findRequiredViewAsType(view, R.id.mTxtOrderNum, "field 'mTxtOrderNum'", TextView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(view, R.id.mTxtOrderStatus, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtOrderNumWaiting = Utils.findRequiredViewAsType(view, R.id.mTxtOrderNumWaiting, "field 'mTxtOrderNumWaiting'", TextView.class);
    target.mLayerOrder = Utils.findRequiredViewAsType(view, R.id.mLayerOrder, "field 'mLayerOrder'", RelativeLayout.class);
    target.mImgOrderType = Utils.findRequiredViewAsType(view, R.id.mImgOrderType, "field 'mImgOrderType'", ImageView.class);
    target.mTxtReceiverName = Utils.findRequiredViewAsType(view, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(view, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtMapAddress = Utils.findRequiredViewAsType(view, R.id.mTxtMapAddress, "field 'mTxtMapAddress'", TextView.class);
    target.mLayerReceiverContent = Utils.findRequiredViewAsType(view, R.id.mLayerReceiverContent, "field 'mLayerReceiverContent'", RelativeLayout.class);
    // mTxtOrderMapLocation and mTxtOrderMapLocationExpand are separate views bound from distinct
    // ids, so writing to one leaves the other unchanged.
    target.mTxtOrderMapLocation = Utils.findRequiredViewAsType(view, R.id.mTxtOrderMapLocation, "field 'mTxtOrderMapLocation'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(view, R.id.mImgArrow, "field 'mImgArrow'", ImageView.class);
    target.mLayerReceiver = Utils.findRequiredViewAsType(view, R.id.mLayerReceiver, "field 'mLayerReceiver'", LinearLayout.class);
    target.mLayerExpand = Utils.findRequiredViewAsType(view, R.id.mLayerExpand, "field 'mLayerExpand'", LinearLayout.class);
    target.mTxtOrderMapLocationExpand = Utils.findRequiredViewAsType(view, R.id.mTxtOrderMapLocationExpand, "field 'mTxtOrderMapLocationExpand'", TextView.class);
    target.mTxtOrderCallExpand = Utils.findRequiredViewAsType(view, R.id.mTxtOrderCallExpand, "field 'mTxtOrderCallExpand'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // A second unbind lands here, because the final step sets target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // These fields are cleared in the same order the constructor binds them. Adding a binding
    // means adding a line in both places, or the view stays referenced after unbind.
    target.mTxtOrderNum = null;
    target.mTxtOrderStatus = null;
    target.mTxtOrderNumWaiting = null;
    target.mLayerOrder = null;
    target.mImgOrderType = null;
    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtMapAddress = null;
    target.mLayerReceiverContent = null;
    target.mTxtOrderMapLocation = null;
    target.mImgArrow = null;
    target.mLayerReceiver = null;
    target.mLayerExpand = null;
    target.mTxtOrderMapLocationExpand = null;
    target.mTxtOrderCallExpand = null;
    this.target = null;
  }
}
