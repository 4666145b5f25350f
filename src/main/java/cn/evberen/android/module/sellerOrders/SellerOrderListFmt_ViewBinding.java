/*
 * Binds the two views of a SellerOrderListFmt layout into the fragment's fields when constructed,
 * and clears them in unbind so the fragment stops holding the view tree.
 */
package cn.evberen.android.module.sellerOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SellerOrderListFmt_ViewBinding<T extends SellerOrderListFmt> implements Unbinder {
  protected T target;

  @UiThread
  public SellerOrderListFmt_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mStoreOrderViewPager = Utils.findRequiredViewAsType(source, R.id.mStoreOrderViewPager, "field 'mStoreOrderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMagicIndicator = null;
    target.mStoreOrderViewPager = null;

    this.target = null;
  }
}
