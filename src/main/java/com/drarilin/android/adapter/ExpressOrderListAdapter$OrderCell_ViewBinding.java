/*
 * Looks up each view of an order row by its resource id under the given root view and stores it in
 * the matching field of the holder. unbind later sets those fields back to null. The constructor
 * must run before any of the fields is read, and unbind may run only once per binding object.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.drarilin.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ExpressOrderListAdapter$OrderCell_ViewBinding<T extends ExpressOrderListAdapter.OrderCell> implements Unbinder {
  /**
   * Holder whose fields get filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ExpressOrderListAdapter$OrderCell_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so the layout and the field types must stay in step.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.mItemDate = Utils.findRequiredViewAsType(source, R.id.mItemDate, "field 'mItemDate'", TextView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.mItemName, "field 'mItemName'", TextView.class);
    target.mSendAddress = Utils.findRequiredViewAsType(source, R.id.mSendAddress, "field 'mSendAddress'", TextViewDrawable.class);
    target.mReceiveAddress = Utils.findRequiredViewAsType(source, R.id.mReceiveAddress, "field 'mReceiveAddress'", TextViewDrawable.class);
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.mOrderState, "field 'mOrderState'", TextView.class);
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.mItemImg, "field 'mItemImg'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", AutoRelativeLayout.class);
    // The footer is bound as a plain View, so no type check is made for it.
    target.mFootView = Utils.findRequiredView(source, R.id.mFootView, "field 'mFootView'");
    target.mTxtOrderOthers = Utils.findRequiredViewAsType(source, R.id.mTxtOrderOthers, "field 'mTxtOrderOthers'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views.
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
  }
}
