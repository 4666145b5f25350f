/*
 * Binds the thirty views of an OrderComfirmActivity layout into its fields and later clears them.
 * The constructor finds each id under source and checks all but three against their declared
 * class. unbind nulls the same thirty fields in the same order, then releases target. Keep both
 * lists in step when a field changes.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderComfirmActivity_ViewBinding<T extends OrderComfirmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderComfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.storeBack = Utils.findRequiredViewAsType(source, R.id.store_back, "field 'storeBack'", ImageView.class);
    target.storeNames = Utils.findRequiredViewAsType(source, R.id.store_names, "field 'storeNames'", TextView.class);
    // titlebars and getGoodsLayout are AutoRelativeLayout from the autolayout library, so the
    // layout must use that element for these ids, or the type check throws.
    target.titlebars = Utils.findRequiredViewAsType(source, R.id.titlebars, "field 'titlebars'", AutoRelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.getGoodsLayout = Utils.findRequiredViewAsType(source, R.id.getGoods_layout, "field 'getGoodsLayout'", AutoRelativeLayout.class);
    // v1, v2 and v4 use findRequiredView with no type, so any View is accepted, but the lookup
    // still throws if the id is absent.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.orderStorelist = Utils.findRequiredViewAsType(source, R.id.orderStorelist, "field 'orderStorelist'", ListView.class);
    target.peisongPrice = Utils.findRequiredViewAsType(source, R.id.peisong_price, "field 'peisongPrice'", TextView.class);
    // orderTwoLayout, setLocal, mType2, mDesignationTime and quick are checked as RelativeLayout,
    // and type2 as LinearLayout, so changing those elements in the layout means changing the class
    // here too.
    target.orderTwoLayout = Utils.findRequiredViewAsType(source, R.id.order_two_layout, "field 'orderTwoLayout'", RelativeLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.priceTotal = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'priceTotal'", TextView.class);
    target.setLocal = Utils.findRequiredViewAsType(source, R.id.setLocal, "field 'setLocal'", RelativeLayout.class);
    target.youhuia = Utils.findRequiredViewAsType(source, R.id.youhuia, "field 'youhuia'", TextView.class);
    target.scrollv = Utils.findRequiredViewAsType(source, R.id.scrollv, "field 'scrollv'", ScrollView.class);
    target.mCourierType = Utils.findRequiredViewAsType(source, R.id.mCourierType, "field 'mCourierType'", ImageView.class);
    target.mTakeMyself = Utils.findRequiredViewAsType(source, R.id.mTakeMyself, "field 'mTakeMyself'", ImageView.class);
    target.mType2 = Utils.findRequiredViewAsType(source, R.id.mType2, "field 'mType2'", RelativeLayout.class);
    target.mDesignationTime = Utils.findRequiredViewAsType(source, R.id.mDesignationTime, "field 'mDesignationTime'", RelativeLayout.class);
    target.mTakeMySelfAddress = Utils.findRequiredViewAsType(source, R.id.mTakeMySelfAddress, "field 'mTakeMySelfAddress'", TextView.class);
    target.mTakeMySelfName = Utils.findRequiredViewAsType(source, R.id.mTakeMySelfName, "field 'mTakeMySelfName'", TextView.class);
    target.mTakeMySelfMobile = Utils.findRequiredViewAsType(source, R.id.mTakeMySelfMobile, "field 'mTakeMySelfMobile'", TextView.class);
    target.mSpecifyTime = Utils.findRequiredViewAsType(source, R.id.mSpecifyTime, "field 'mSpecifyTime'", TextView.class);
    target.mCourierTime = Utils.findRequiredViewAsType(source, R.id.mCourierTime, "field 'mCourierTime'", TextView.class);
    target.mQuickShopping = Utils.findRequiredViewAsType(source, R.id.mQuickShopping, "field 'mQuickShopping'", ImageView.class);
    target.quick = Utils.findRequiredViewAsType(source, R.id.quick, "field 'quick'", RelativeLayout.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeBack = null;
    target.storeNames = null;
    target.titlebars = null;
    target.name = null;
    target.mobile = null;
    target.local = null;
    target.getGoodsLayout = null;
    target.v1 = null;
    target.v2 = null;
    target.v4 = null;
    target.orderStorelist = null;
    target.peisongPrice = null;
    target.orderTwoLayout = null;
    target.btnOk = null;
    target.priceTotal = null;
    target.setLocal = null;
    target.youhuia = null;
    target.scrollv = null;
    target.mCourierType = null;
    target.mTakeMyself = null;
    target.mType2 = null;
    target.mDesignationTime = null;
    target.mTakeMySelfAddress = null;
    target.mTakeMySelfName = null;
    target.mTakeMySelfMobile = null;
    target.mSpecifyTime = null;
    target.mCourierTime = null;
    target.mQuickShopping = null;
    target.quick = null;
    target.type2 = null;

    // Dropping target last makes any later unbind hit the guard above and releases the activity
    // held by this binding.
    this.target = null;
  }
}
