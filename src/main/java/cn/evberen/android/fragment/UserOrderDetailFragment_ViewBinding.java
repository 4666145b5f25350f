/*
 * Binds the views of the order detail fragment's layout to that fragment's fields and later clears
 * them again. The constructor looks up 23 ids in the given root view and stores each cast result
 * directly on the target. unbind nulls those same fields and then drops the target, so each
 * binding can be undone exactly once.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.evberen.android.view.ChildListView;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

public class UserOrderDetailFragment_ViewBinding<T extends UserOrderDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null by unbind, and that is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if its id is not in the source hierarchy or the
   * view found has a different class, so a layout without any of these ids fails here rather than
   * when the field is first used. The quoted string names the field in that error.
   */
  @UiThread
  public UserOrderDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned one after another, so a lookup that throws partway through leaves the
    // earlier fields already set on the target.
    target.mDetailAvatar = Utils.findRequiredViewAsType(source, R.id.mDetailAvatar, "field 'mDetailAvatar'", CircleImageView.class);
    target.mDetailStoreName = Utils.findRequiredViewAsType(source, R.id.mDetailStoreName, "field 'mDetailStoreName'", TextView.class);
    target.mMyOrderState = Utils.findRequiredViewAsType(source, R.id.mMyOrderState, "field 'mMyOrderState'", TextView.class);
    target.mItemGoodsListView = Utils.findRequiredViewAsType(source, R.id.mItemGoodsListView, "field 'mItemGoodsListView'", ChildListView.class);
    target.mItemClustering = Utils.findRequiredViewAsType(source, R.id.mItemClustering, "field 'mItemClustering'", TextView.class);
    target.mItemTotalPrice = Utils.findRequiredViewAsType(source, R.id.mItemTotalPrice, "field 'mItemTotalPrice'", TextView.class);
    target.mItemCarriage = Utils.findRequiredViewAsType(source, R.id.mItemCarriage, "field 'mItemCarriage'", TextView.class);
    target.mItemInviteOffered = Utils.findRequiredViewAsType(source, R.id.mItemInviteOffered, "field 'mItemInviteOffered'", ImageView.class);
    target.mDetailWx = Utils.findRequiredViewAsType(source, R.id.mDetailWx, "field 'mDetailWx'", ImageView.class);
    target.mDetailCall = Utils.findRequiredViewAsType(source, R.id.mDetailCall, "field 'mDetailCall'", ImageView.class);
    target.mDeliveryService = Utils.findRequiredViewAsType(source, R.id.mDeliveryService, "field 'mDeliveryService'", TextView.class);
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.mDetailName, "field 'mDetailName'", TextView.class);
    target.mDetailPhone = Utils.findRequiredViewAsType(source, R.id.mDetailPhone, "field 'mDetailPhone'", TextView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.mDetailAddress, "field 'mDetailAddress'", TextView.class);
    target.mDetailNumber = Utils.findRequiredViewAsType(source, R.id.mDetailNumber, "field 'mDetailNumber'", TextView.class);
    target.mDetailTime = Utils.findRequiredViewAsType(source, R.id.mDetailTime, "field 'mDetailTime'", TextView.class);
    target.mDetailMessage = Utils.findRequiredViewAsType(source, R.id.mDetailMessage, "field 'mDetailMessage'", TextView.class);
    target.mDetailFP = Utils.findRequiredViewAsType(source, R.id.mDetailFP, "field 'mDetailFP'", TextView.class);
    target.mItemTotalNum = Utils.findRequiredViewAsType(source, R.id.mItemTotalNum, "field 'mItemTotalNum'", TextView.class);
    target.mItemReason = Utils.findRequiredViewAsType(source, R.id.mItemReason, "field 'mItemReason'", TextView.class);
    target.homeViewID = Utils.findRequiredViewAsType(source, R.id.homeViewID, "field 'homeViewID'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", AutoLinearLayout.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
  }

  /**
   * Subclasses that override this must call it, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the fragment no longer holds references into a view
    // hierarchy that has been torn down.
    target.mDetailAvatar = null;
    target.mDetailStoreName = null;
    target.mMyOrderState = null;
    target.mItemGoodsListView = null;
    target.mItemClustering = null;
    target.mItemTotalPrice = null;
    target.mItemCarriage = null;
    target.mItemInviteOffered = null;
    target.mDetailWx = null;
    target.mDetailCall = null;
    target.mDeliveryService = null;
    target.mDetailName = null;
    target.mDetailPhone = null;
    target.mDetailAddress = null;
    target.mDetailNumber = null;
    target.mDetailTime = null;
    target.mDetailMessage = null;
    target.mDetailFP = null;
    target.mItemTotalNum = null;
    target.mItemReason = null;
    target.homeViewID = null;
    target.ll = null;
    target.countdown = null;

    // Clearing the target is what makes the guard above reject any later unbind call.
    this.target = null;
  }
}
