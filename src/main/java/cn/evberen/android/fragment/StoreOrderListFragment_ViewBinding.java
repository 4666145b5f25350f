/*
 * Connects the fragment's eight annotated view fields to views found by id in the inflated layout,
 * each cast to the field's declared type. unbind clears those fields and can run only once per
 * binding.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreOrderListFragment_ViewBinding<T extends StoreOrderListFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is absent from the source view or the view has a different type.
   * The description string names the field in that error.
   */
  @UiThread
  public StoreOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mStoreOrderViewPager = Utils.findRequiredViewAsType(source, R.id.mStoreOrderViewPager, "field 'mStoreOrderViewPager'", MyViewPager.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.NoneOrder = Utils.findRequiredViewAsType(source, R.id.NoneOrder, "field 'NoneOrder'", AutoRelativeLayout.class);
    target.mStoreOrderListView = Utils.findRequiredViewAsType(source, R.id.mStoreOrderListView, "field 'mStoreOrderListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTitleDown = Utils.findRequiredViewAsType(source, R.id.mTitleDown, "field 'mTitleDown'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mStoreOrderViewPager = null;
    target.mTitleName = null;
    target.NoneOrder = null;
    target.mStoreOrderListView = null;
    target.mSwipeToLoadLayout = null;
    target.mMagicIndicator = null;
    target.mTitleDown = null;
    target.mTitleRight = null;

    // Drops the fragment reference so the binding no longer holds the fragment.
    this.target = null;
  }
}
