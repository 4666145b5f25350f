/*
 * Looks up each view of the order details screen by resource id in a source view tree and stores
 * it in the matching field of an OrderDetailsActivity, then later clears those same fields. The
 * constructor does every lookup at once, so the layout behind source must already be inflated.
 * unbind reverses the binding and may be called only once, because it drops the target reference
 * that it checks. Both methods touch the same thirty-seven fields, so a field added to one must
 * also be added to the other.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.ChildListView;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

/**
 * Implements Butter Knife's Unbinder. The type parameter lets a subclass of OrderDetailsActivity
 * be bound by the same code, as long as it keeps these field names.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. It is null after unbind, which is how
   * a second unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread because it reads and assigns views.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message. findRequiredViewAsType throws if
    // the id is absent from source or the view is not of the given class, so one missing view
    // stops the binding and leaves the fields assigned before it set.
    target.mOrderDetailsBack = Utils.findRequiredViewAsType(source, R.id.mOrderDetailsBack, "field 'mOrderDetailsBack'", ImageView.class);
    target.storeNames = Utils.findRequiredViewAsType(source, R.id.store_names, "field 'storeNames'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", ImageView.class);
    target.titlebars = Utils.findRequiredViewAsType(source, R.id.titlebars, "field 'titlebars'", AutoRelativeLayout.class);
    target.mOrderIcon = Utils.findRequiredViewAsType(source, R.id.mOrderIcon, "field 'mOrderIcon'", ImageView.class);
    target.mOrderStateName = Utils.findRequiredViewAsType(source, R.id.mOrderStateName, "field 'mOrderStateName'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mOrderDate = Utils.findRequiredViewAsType(source, R.id.mOrderDate, "field 'mOrderDate'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.mOrderTime, "field 'mOrderTime'", TextView.class);
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.mOrderState, "field 'mOrderState'", AutoRelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.getGoodsLayout = Utils.findRequiredViewAsType(source, R.id.getGoods_layout, "field 'getGoodsLayout'", AutoRelativeLayout.class);
    // The avatar must be a CircleImageView and the goods list a ChildListView in the layout, or
    // the typed lookup fails.
    target.mStoreAvatar = Utils.findRequiredViewAsType(source, R.id.mStoreAvatar, "field 'mStoreAvatar'", CircleImageView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.mStoreName, "field 'mStoreName'", TextView.class);
    target.mStoreGoods = Utils.findRequiredViewAsType(source, R.id.mStoreGoods, "field 'mStoreGoods'", ChildListView.class);
    target.mOrderWay = Utils.findRequiredViewAsType(source, R.id.mOrderWay, "field 'mOrderWay'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.mOrderMoney, "field 'mOrderMoney'", TextView.class);
    target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.mOrderDetail, "field 'mOrderDetail'", TextView.class);
    target.grayicon = Utils.findRequiredViewAsType(source, R.id.grayicon, "field 'grayicon'", ImageView.class);
    target.mOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.mOrderAllMoney, "field 'mOrderAllMoney'", TextView.class);
    target.mOrderBook = Utils.findRequiredViewAsType(source, R.id.mOrderBook, "field 'mOrderBook'", ImageView.class);
    target.mHavePay = Utils.findRequiredViewAsType(source, R.id.mHavePay, "field 'mHavePay'", TextView.class);
    target.mHaveOrder = Utils.findRequiredViewAsType(source, R.id.mHaveOrder, "field 'mHaveOrder'", TextView.class);
    target.mHaveSend = Utils.findRequiredViewAsType(source, R.id.mHaveSend, "field 'mHaveSend'", TextView.class);
    target.mHaveFinish = Utils.findRequiredViewAsType(source, R.id.mHaveFinish, "field 'mHaveFinish'", TextView.class);
    target.mHavePayTime = Utils.findRequiredViewAsType(source, R.id.mHavePayTime, "field 'mHavePayTime'", TextView.class);
    target.mHaveOrderTime = Utils.findRequiredViewAsType(source, R.id.mHaveOrderTime, "field 'mHaveOrderTime'", TextView.class);
    target.mHaveSendTime = Utils.findRequiredViewAsType(source, R.id.mHaveSendTime, "field 'mHaveSendTime'", TextView.class);
    target.mHaveFinishTime = Utils.findRequiredViewAsType(source, R.id.mHaveFinishTime, "field 'mHaveFinishTime'", TextView.class);
    target.mStorePayType = Utils.findRequiredViewAsType(source, R.id.mStorePayType, "field 'mStorePayType'", TextView.class);
    target.mOrderInfo = Utils.findRequiredViewAsType(source, R.id.mOrderInfo, "field 'mOrderInfo'", TextView.class);
    target.mOrderTimeSetting = Utils.findRequiredViewAsType(source, R.id.mOrderTimeSetting, "field 'mOrderTimeSetting'", AutoLinearLayout.class);
    target.mTuihuoReason = Utils.findRequiredViewAsType(source, R.id.mTuihuoReason, "field 'mTuihuoReason'", TextView.class);
    target.mTuihuo = Utils.findRequiredViewAsType(source, R.id.mTuihuo, "field 'mTuihuo'", AutoLinearLayout.class);
    target.mTitlePrint = Utils.findRequiredViewAsType(source, R.id.mTitlePrint, "field 'mTitlePrint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the clears use one reference.
    T target = this.target;
    // A second call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderDetailsBack = null;
    target.storeNames = null;
    target.mTitleRight = null;
    target.titlebars = null;
    target.mOrderIcon = null;
    target.mOrderStateName = null;
    target.mOrderNumber = null;
    target.mOrderDate = null;
    target.mOrderTime = null;
    target.mOrderState = null;
    target.name = null;
    target.mobile = null;
    target.local = null;
    target.getGoodsLayout = null;
    target.mStoreAvatar = null;
    target.mStoreName = null;
    target.mStoreGoods = null;
    target.mOrderWay = null;
    target.mOrderMoney = null;
    target.mOrderDetail = null;
    target.grayicon = null;
    target.mOrderAllMoney = null;
    target.mOrderBook = null;
    target.mHavePay = null;
    target.mHaveOrder = null;
    target.mHaveSend = null;
    target.mHaveFinish = null;
    target.mHavePayTime = null;
    target.mHaveOrderTime = null;
    target.mHaveSendTime = null;
    target.mHaveFinishTime = null;
    target.mStorePayType = null;
    target.mOrderInfo = null;
    target.mOrderTimeSetting = null;
    target.mTuihuoReason = null;
    target.mTuihuo = null;
    target.mTitlePrint = null;

    // Cleared last, so a repeated call reaches the check above.
    this.target = null;
  }
}
