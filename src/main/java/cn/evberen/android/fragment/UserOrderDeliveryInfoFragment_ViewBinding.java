/*
 * Finds each view that UserOrderDeliveryInfoFragment marks with @BindView in the inflated layout
 * and assigns it to the matching field, then clears those fields again on unbind.
 * ButterKnife.bind(this, view) in the fragment creates this binding, so the ids and types here
 * must stay in step with the fragment's annotations.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

/**
 * The type parameter lets the binding serve subclasses of the fragment, and target is held until
 * unbind so that the fields can be cleared.
 */
public class UserOrderDeliveryInfoFragment_ViewBinding<T extends UserOrderDeliveryInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserOrderDeliveryInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, and the quoted field name appears in that message, so a layout change
    // fails at bind time rather than later.
    target.mDeliveryName = Utils.findRequiredViewAsType(source, R.id.mDeliveryName, "field 'mDeliveryName'", TextView.class);
    target.mDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.mDeliveryAddress, "field 'mDeliveryAddress'", TextView.class);
    target.mHavePayTime = Utils.findRequiredViewAsType(source, R.id.mHavePayTime, "field 'mHavePayTime'", TextView.class);
    target.mHaveOrderTime = Utils.findRequiredViewAsType(source, R.id.mHaveOrderTime, "field 'mHaveOrderTime'", TextView.class);
    target.mHaveSendTime = Utils.findRequiredViewAsType(source, R.id.mHaveSendTime, "field 'mHaveSendTime'", TextView.class);
    target.mHaveFinishTime = Utils.findRequiredViewAsType(source, R.id.mHaveFinishTime, "field 'mHaveFinishTime'", TextView.class);
    target.mSendWhere = Utils.findRequiredViewAsType(source, R.id.mSendWhere, "field 'mSendWhere'", TextView.class);
    target.mSendAvatar = Utils.findRequiredViewAsType(source, R.id.mSendAvatar, "field 'mSendAvatar'", CircleImageView.class);
    target.mSendName = Utils.findRequiredViewAsType(source, R.id.mSendName, "field 'mSendName'", TextView.class);
    target.mSendWx = Utils.findRequiredViewAsType(source, R.id.mSendWx, "field 'mSendWx'", ImageView.class);
    target.mSendPhone = Utils.findRequiredViewAsType(source, R.id.mSendPhone, "field 'mSendPhone'", ImageView.class);
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the view references, so any later access to them in the fragment
    // finds null.
    target.mDeliveryName = null;
    target.mDeliveryAddress = null;
    target.mHavePayTime = null;
    target.mHaveOrderTime = null;
    target.mHaveSendTime = null;
    target.mHaveFinishTime = null;
    target.mSendWhere = null;
    target.mSendAvatar = null;
    target.mSendName = null;
    target.mSendWx = null;
    target.mSendPhone = null;
    target.r1 = null;

    this.target = null;
  }
}
