/*
 * Wires the views of a delivery-details screen into fields of a DeliveryInfoActivity and later
 * clears them. The constructor looks up each view by its resource id inside the source view and
 * assigns it to the matching target field. unbind then sets every one of those fields back to null
 * and drops its own reference to the target. The two calls must happen in that order, once each,
 * because unbind on an instance that is already unbound throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

public class DeliveryInfoActivity_ViewBinding<T extends DeliveryInfoActivity> implements Unbinder {
  /**
   * Kept only so unbind can reach the same object. unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  protected T target;

  @UiThread
  public DeliveryInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType. It throws IllegalStateException
    // naming the quoted field if the id is absent from source or the view is not of the given
    // class. The constructor therefore stops at the first mismatch, with earlier fields already
    // assigned.
    target.mSendAvatar = Utils.findRequiredViewAsType(source, R.id.mSendAvatar, "field 'mSendAvatar'", CircleImageView.class);
    target.mSendName = Utils.findRequiredViewAsType(source, R.id.mSendName, "field 'mSendName'", TextView.class);
    target.mSendWx = Utils.findRequiredViewAsType(source, R.id.mSendWx, "field 'mSendWx'", ImageView.class);
    target.mSendPhone = Utils.findRequiredViewAsType(source, R.id.mSendPhone, "field 'mSendPhone'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mHavePay = Utils.findRequiredViewAsType(source, R.id.mHavePay, "field 'mHavePay'", TextView.class);
    target.mHaveOrder = Utils.findRequiredViewAsType(source, R.id.mHaveOrder, "field 'mHaveOrder'", TextView.class);
    target.mHaveSend = Utils.findRequiredViewAsType(source, R.id.mHaveSend, "field 'mHaveSend'", TextView.class);
    target.mHaveFinish = Utils.findRequiredViewAsType(source, R.id.mHaveFinish, "field 'mHaveFinish'", TextView.class);
    target.mHavePayTime = Utils.findRequiredViewAsType(source, R.id.mHavePayTime, "field 'mHavePayTime'", TextView.class);
    target.mHaveOrderTime = Utils.findRequiredViewAsType(source, R.id.mHaveOrderTime, "field 'mHaveOrderTime'", TextView.class);
    target.mHaveSendTime = Utils.findRequiredViewAsType(source, R.id.mHaveSendTime, "field 'mHaveSendTime'", TextView.class);
    target.mHaveFinishTime = Utils.findRequiredViewAsType(source, R.id.mHaveFinishTime, "field 'mHaveFinishTime'", TextView.class);
    target.mSendWhere = Utils.findRequiredViewAsType(source, R.id.mSendWhere, "field 'mSendWhere'", TextView.class);
    target.mDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.mDeliveryAddress, "field 'mDeliveryAddress'", TextView.class);
    target.mDeliveryName = Utils.findRequiredViewAsType(source, R.id.mDeliveryName, "field 'mDeliveryName'", TextView.class);
    target.mOrderDetailsBack = Utils.findRequiredViewAsType(source, R.id.mOrderDetailsBack, "field 'mOrderDetailsBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: after the first call this.target is null, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSendAvatar = null;
    target.mSendName = null;
    target.mSendWx = null;
    target.mSendPhone = null;
    target.name = null;
    target.address = null;
    target.mHavePay = null;
    target.mHaveOrder = null;
    target.mHaveSend = null;
    target.mHaveFinish = null;
    target.mHavePayTime = null;
    target.mHaveOrderTime = null;
    target.mHaveSendTime = null;
    target.mHaveFinishTime = null;
    target.mSendWhere = null;
    target.mDeliveryAddress = null;
    target.mDeliveryName = null;
    target.mOrderDetailsBack = null;

    // Clearing the reference after the fields releases this binding's hold on the activity and
    // arms the null check above.
    this.target = null;
  }
}
