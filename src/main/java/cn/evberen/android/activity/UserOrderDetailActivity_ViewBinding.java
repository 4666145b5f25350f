/*
 * Generated ButterKnife binder for the order detail screen. It assigns the five view fields,
 * including the tab bar and pager, and clears them on unbind.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

public class UserOrderDetailActivity_ViewBinding<T extends UserOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserOrderDetailActivity_ViewBinding(T target, View source) {
    // Looks up each view by id and type, throwing with the field's name if one is missing or of
    // another type.
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", ImageView.class);
    target.mMyOrderList = Utils.findRequiredViewAsType(source, R.id.mMyOrderList, "field 'mMyOrderList'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mMyOrderList = null;
    target.mViewPager = null;

    this.target = null;
  }
}
