/*
 * Assigns six views from a CourierGoodsViewHolder's item view to its fields on construction,
 * clears them on unbind, and throws if unbind runs twice.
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

public class OrderDetailAdapter$CourierGoodsViewHolder_ViewBinding<T extends OrderDetailAdapter.CourierGoodsViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public OrderDetailAdapter$CourierGoodsViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // mLayerSpace is fetched as a plain View with no cast, so its field needs no specific widget
    // type.
    target.mLayerSpace = Utils.findRequiredView(view, R.id.mLayerSpace, "field 'mLayerSpace'");
    target.mTxtGroupName = Utils.findRequiredViewAsType(view, R.id.mTxtGroupName, "field 'mTxtGroupName'", TextView.class);
    target.mTxtGoodMapLocation = Utils.findRequiredViewAsType(view, R.id.mTxtGoodMapLocation, "field 'mTxtGoodMapLocation'", TextView.class);
    target.mLayerGoods = Utils.findRequiredViewAsType(view, R.id.mLayerGoods, "field 'mLayerGoods'", LinearLayout.class);
    target.mTxtGoodPrices = Utils.findRequiredViewAsType(view, R.id.mTxtGoodPrices, "field 'mTxtGoodPrices'", TextView.class);
    // The field name and the layout id differ here: mImgCall is filled from R.id.mImgCourierCall.
    // Renaming that id in the layout has to be matched in this line.
    target.mImgCall = Utils.findRequiredViewAsType(view, R.id.mImgCourierCall, "field 'mImgCall'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // Thrown when unbind runs again after target was cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mLayerSpace = null;
    target.mTxtGroupName = null;
    target.mTxtGoodMapLocation = null;
    target.mLayerGoods = null;
    target.mTxtGoodPrices = null;
    target.mImgCall = null;
    this.target = null;
  }
}
