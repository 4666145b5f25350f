/*
 * Binds the six view fields of an OrderListAdapter OrderCell when the cell calls ButterKnife.bind,
 * clears them on unbind, and throws on a second unbind.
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

import me.drakeet.labelview.LabelView;

public class OrderListAdapter$OrderCell_ViewBinding<T extends OrderListAdapter.OrderCell>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public OrderListAdapter$OrderCell_ViewBinding(T target, View view)
  {
    this.target = target;
    // Lookups throw if the cell_order layout lacks one of these ids or holds another type there,
    // so such a layout error surfaces as soon as a cell is created.
    target.mImgOrderType = Utils.findRequiredViewAsType(view, R.id.mImgOrderType, "field 'mImgOrderType'", ImageView.class);
    target.mTxtOrderNum = Utils.findRequiredViewAsType(view, R.id.mTxtOrderNum, "field 'mTxtOrderNum'", TextView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(view, R.id.mTxtOrderStatus, "field 'mTxtOrderStatus'", TextView.class);
    target.mLayerGoods = Utils.findRequiredViewAsType(view, R.id.mLayerGoods, "field 'mLayerGoods'", LinearLayout.class);
    // mLabelRemark and mLabelTotalPrice are LabelViews, matching the types of the fields declared
    // in OrderCell.
    target.mLabelRemark = Utils.findRequiredViewAsType(view, R.id.mLabelRemark, "field 'mLabelRemark'", LabelView.class);
    target.mLabelTotalPrice = Utils.findRequiredViewAsType(view, R.id.mLabelTotalPrice, "field 'mLabelTotalPrice'", LabelView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // Second unbind: target was already cleared at the end of the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mImgOrderType = null;
    target.mTxtOrderNum = null;
    target.mTxtOrderStatus = null;
    target.mLayerGoods = null;
    target.mLabelRemark = null;
    target.mLabelTotalPrice = null;
    this.target = null;
  }
}
