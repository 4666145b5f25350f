/*
 * Connects eleven views of a CartFragment2 layout to that fragment's fields and later releases
 * them. The constructor looks up each view under source by resource id and casts it to the field's
 * type. unbind is meant to be called once, and it nulls those fields and its own target.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;

public class CartFragment2_ViewBinding<T extends CartFragment2> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and null marks the bindings as released.
   */
  protected T target;

  @UiThread
  public CartFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the field string, if the id is missing under source or
    // the view is not a TextView, so a layout mismatch fails at bind time rather than on first
    // use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mGoHome = Utils.findRequiredViewAsType(source, R.id.mGoHome, "field 'mGoHome'", Button.class);
    target.none = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.none, "field 'none'", LinearLayout.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.mExpandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    target.mGoodsCheck = Utils.findRequiredViewAsType(source, R.id.mGoodsCheck, "field 'mGoodsCheck'", CheckBox.class);
    target.mAllGoodsPrice = Utils.findRequiredViewAsType(source, R.id.mAllGoodsPrice, "field 'mAllGoodsPrice'", TextView.class);
    target.mCartSubmit = Utils.findRequiredViewAsType(source, R.id.mCartSubmit, "field 'mCartSubmit'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", LinearLayout.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipyRefreshLayout.class);
    target.mCartBottom = Utils.findRequiredViewAsType(source, R.id.mCartBottom, "field 'mCartBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mGoHome = null;
    target.none = null;
    target.mExpandableListView = null;
    target.mGoodsCheck = null;
    target.mAllGoodsPrice = null;
    target.mCartSubmit = null;
    target.tv = null;
    target.goods = null;
    target.swipeRefreshWidget = null;
    target.mCartBottom = null;

    // Cleared after the fields so that the guard above rejects any later call.
    this.target = null;
  }
}
