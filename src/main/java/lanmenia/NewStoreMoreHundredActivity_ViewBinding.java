/*
 * Binds the store page's views into fields of a NewStoreMoreHundredActivity. The constructor looks
 * up each view id under the given root view and assigns the result straight into the target's
 * field. Those fields therefore must be visible from this package. unbind nulls those same fields
 * and drops the target. The constructor must run after the layout holding every one of these ids
 * has been set on the root. unbind may run only once per binding object.
 */
package lanmenia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.RatingBar;

import com.sunfusheng.marqueeview.MarqueeView;
import com.xgkp.android.R;

/**
 * The type parameter lets a subclass of the activity reuse this binding while keeping its own
 * field types.
 */
public class NewStoreMoreHundredActivity_ViewBinding<T extends NewStoreMoreHundredActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in, or null once unbind has run; unbind uses the null
   * value to detect a second call.
   */
  protected T target;

  /**
   * Every id here is required: if a lookup finds no view, or a view of a different class than the
   * one passed, ButterKnife's Utils throws at once. The quoted field description is what names the
   * failing field in that error, so a layout change surfaces here rather than later as a null
   * field.
   */
  @UiThread
  public NewStoreMoreHundredActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.storeBack = Utils.findRequiredViewAsType(source, R.id.store_back, "field 'storeBack'", ImageView.class);
    target.storeNames = Utils.findRequiredViewAsType(source, R.id.store_names, "field 'storeNames'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.messageIm = Utils.findRequiredViewAsType(source, R.id.messageIm, "field 'messageIm'", ImageView.class);
    target.titlebars = Utils.findRequiredViewAsType(source, R.id.titlebars, "field 'titlebars'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.storeGonggaos = Utils.findRequiredViewAsType(source, R.id.store_gonggaos, "field 'storeGonggaos'", TextView.class);
    target.youhuilogo = Utils.findRequiredViewAsType(source, R.id.youhuilogo, "field 'youhuilogo'", ImageView.class);
    // MarqueeView and the RatingBar below come from outside libraries, so the layout must declare
    // those exact classes for the type check to pass.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.huodongNum = Utils.findRequiredViewAsType(source, R.id.huodong_num, "field 'huodongNum'", ImageView.class);
    target.youhuiLayout = Utils.findRequiredViewAsType(source, R.id.youhui_layout, "field 'youhuiLayout'", RelativeLayout.class);
    target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.is_guanzhu, "field 'isGuanzhu'", ImageView.class);
    target.lguan = Utils.findRequiredViewAsType(source, R.id.lguan, "field 'lguan'", LinearLayout.class);
    target.yuexiao = Utils.findRequiredViewAsType(source, R.id.yuexiao, "field 'yuexiao'", TextView.class);
    target.fensi = Utils.findRequiredViewAsType(source, R.id.fensi, "field 'fensi'", TextView.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.oneview = Utils.findRequiredViewAsType(source, R.id.oneview, "field 'oneview'", RelativeLayout.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.homeMiddleView = Utils.findRequiredViewAsType(source, R.id.home_middle_view, "field 'homeMiddleView'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.shoppingCartTotalTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_total_tv, "field 'shoppingCartTotalTv'", TextView.class);
    target.shoppingCartBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_bottom, "field 'shoppingCartBottom'", RelativeLayout.class);
    target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.shopping_cart, "field 'shoppingCart'", ImageView.class);
    target.shoppingCartLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_layout, "field 'shoppingCartLayout'", FrameLayout.class);
    target.shoppingCartTotalNum = Utils.findRequiredViewAsType(source, R.id.shopping_cart_total_num, "field 'shoppingCartTotalNum'", TextView.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.allView, "field 'allView'", RelativeLayout.class);
    target.payCart = Utils.findRequiredViewAsType(source, R.id.payCart, "field 'payCart'", TextView.class);
    target.favourableMessage = Utils.findRequiredViewAsType(source, R.id.favourableMessage, "field 'favourableMessage'", TextView.class);
    target.favourablemsgView = Utils.findRequiredViewAsType(source, R.id.favourablemsgView, "field 'favourablemsgView'", RelativeLayout.class);
    target.bootomPriceView = Utils.findRequiredViewAsType(source, R.id.bootom_priceView, "field 'bootomPriceView'", RelativeLayout.class);
    target.goSearch = Utils.findRequiredViewAsType(source, R.id.go_search, "field 'goSearch'", TextView.class);
    target.searchContain = Utils.findRequiredViewAsType(source, R.id.search_contain, "field 'searchContain'", FrameLayout.class);
    target.blurImg = Utils.findRequiredViewAsType(source, R.id.blurImg, "field 'blurImg'", ImageView.class);
    target.twoview = Utils.findRequiredViewAsType(source, R.id.twoview, "field 'twoview'", RelativeLayout.class);
    target.storeRating = Utils.findRequiredViewAsType(source, R.id.store_rating, "field 'storeRating'", TextView.class);
    target.storeRatebar = Utils.findRequiredViewAsType(source, R.id.store_ratebar, "field 'storeRatebar'", RatingBar.class);
    target.recvYouhui = Utils.findRequiredViewAsType(source, R.id.recv_youhui, "field 'recvYouhui'", RecyclerView.class);
    // This lookup passes no class, so the view is taken as a plain View, with no narrower type
    // check.
    target.overlayBg = Utils.findRequiredView(source, R.id.overlay_bg, "field 'overlayBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's hold on its views, so touching any of them after
    // unbind gives a NullPointerException instead of a detached view.
    target.toolbar = null;
    target.mainContent = null;
    target.storeBack = null;
    target.storeNames = null;
    target.more = null;
    target.messageIm = null;
    target.titlebars = null;
    target.head = null;
    target.storeGonggaos = null;
    target.youhuilogo = null;
    target.marqueeView = null;
    target.huodongNum = null;
    target.youhuiLayout = null;
    target.isGuanzhu = null;
    target.lguan = null;
    target.yuexiao = null;
    target.fensi = null;
    target.juli = null;
    target.oneview = null;
    target.rlayout = null;
    target.homeMiddleView = null;
    target.appbar = null;
    target.shoppingCartTotalTv = null;
    target.shoppingCartBottom = null;
    target.shoppingCart = null;
    target.shoppingCartLayout = null;
    target.shoppingCartTotalNum = null;
    target.allView = null;
    target.payCart = null;
    target.favourableMessage = null;
    target.favourablemsgView = null;
    target.bootomPriceView = null;
    target.goSearch = null;
    target.searchContain = null;
    target.blurImg = null;
    target.twoview = null;
    target.storeRating = null;
    target.storeRatebar = null;
    target.recvYouhui = null;
    target.overlayBg = null;

    // Cleared last, so the null check above fires on any later call.
    this.target = null;
  }
}
