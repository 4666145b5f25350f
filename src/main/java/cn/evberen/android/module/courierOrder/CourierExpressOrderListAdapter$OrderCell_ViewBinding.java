/*
 * Attaches an order list row's views to its holder's fields and later detaches them. The
 * constructor looks up each view by id in the row's root view and stores it in the matching holder
 * field. unbind() sets those same fields back to null and drops the target, so a second unbind()
 * fails with an IllegalStateException.
 */
package cn.evberen.android.module.courierOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CourierExpressOrderListAdapter$OrderCell_ViewBinding<T extends CourierExpressOrderListAdapter.OrderCell> implements Unbinder {
  protected T target;

  @UiThread
  public CourierExpressOrderListAdapter$OrderCell_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception whose message names the field when the id is
    // missing from the row layout, so the holder never receives a null view here.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.mItemDate = Utils.findRequiredViewAsType(source, R.id.mItemDate, "field 'mItemDate'", TextView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.mItemName, "field 'mItemName'", TextView.class);
    target.mSendAddress = Utils.findRequiredViewAsType(source, R.id.mSendAddress, "field 'mSendAddress'", TextViewDrawable.class);
    target.mReceiveAddress = Utils.findRequiredViewAsType(source, R.id.mReceiveAddress, "field 'mReceiveAddress'", TextViewDrawable.class);
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.mOrderState, "field 'mOrderState'", TextView.class);
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.mItemImg, "field 'mItemImg'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.top, "field 'top'", AutoRelativeLayout.class);
    // mFootView is stored as a plain View, so no type cast is checked for it.
    target.mFootView = Utils.findRequiredView(source, R.id.mFootView, "field 'mFootView'");
    target.mTxtOrderOthers = Utils.findRequiredViewAsType(source, R.id.mTxtOrderOthers, "field 'mTxtOrderOthers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo = null;
    target.mItemDate = null;
    target.mItemName = null;
    target.mSendAddress = null;
    target.mReceiveAddress = null;
    target.mOrderState = null;
    target.mItemImg = null;
    target.top = null;
    target.mFootView = null;
    target.mTxtOrderOthers = null;

    // Clearing target is what makes any later unbind() call reach the exception above.
    this.target = null;
  }
}
