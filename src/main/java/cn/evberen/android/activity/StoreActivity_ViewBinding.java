/*
 * Binds seven views of the store layout to StoreActivity's @BindView fields. The constructor looks
 * up each id under the source view with a type check, and unbind sets the fields and the target
 * back to null. ButterKnife.bind in StoreActivity.onCreate builds this binding, so the fields are
 * filled before initView uses them.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

public class StoreActivity_ViewBinding <T extends StoreActivity> implements Unbinder{
  protected T target;
  
  @UiThread
  public StoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The pager must be a MyViewPager; a missing id or a view of another class makes
    // findRequiredViewAsType throw, and the message names the field.
    target.mMenuViewPager = Utils.findRequiredViewAsType(source, R.id.mMenuViewPager, "field 'mMenuViewPager'", MyViewPager.class);
    target.mMenuOrder = Utils.findRequiredViewAsType(source, R.id.mMenuOrder, "field 'mMenuOrder'", RadioButton.class);
    target.mMenuNews = Utils.findRequiredViewAsType(source, R.id.mMenuNews, "field 'mMenuNews'", RadioButton.class);
    target.mMenuGoods = Utils.findRequiredViewAsType(source, R.id.mMenuGoods, "field 'mMenuGoods'", RadioButton.class);
    target.mMenuMyStore = Utils.findRequiredViewAsType(source, R.id.mMenuMyStore, "field 'mMenuMyStore'", RadioButton.class);
    target.mMenuTab = Utils.findRequiredViewAsType(source, R.id.mMenuTab, "field 'mMenuTab'", RadioGroup.class);
    target.mStoreRed = Utils.findRequiredViewAsType(source, R.id.mStoreRed, "field 'mStoreRed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMenuViewPager = null;
    target.mMenuOrder = null;
    target.mMenuNews = null;
    target.mMenuGoods = null;
    target.mMenuMyStore = null;
    target.mMenuTab = null;
    target.mStoreRed = null;

    this.target = null;
  }
}
