/*
 * Binds the OrderDetailTwoAct layout to the activity. This layout holds a map view, overlay views,
 * a rating bar, a goods list, cost rows, a custom scroll view and a top bar, and clicks on nine
 * views go to the activity's single onViewClicked method. The constructor finds each view below
 * source, casts it to the field's declared type and assigns it. For the nine clickable views it
 * also keeps its own reference. unbind must follow exactly once: it nulls every field the
 * constructor set, strips the nine listeners and forgets the target, after which further calls
 * throw IllegalStateException.
 */
package cn.evberen.android.module.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evberen.android.view.CustomScrollView;
import cn.evberen.android.view.XCRoundImageView;

import com.amap.api.maps.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * target stays non-null between construction and unbind, and null marks a cleared binding. The
 * type parameter lets a subclass of OrderDetailTwoAct use this binding under its own type.
 */
public class OrderDetailTwoAct_ViewBinding<T extends OrderDetailTwoAct> implements Unbinder {
  protected T target;

  /**
   * These nine fields keep the clickable views found in the constructor, solely so unbind can
   * detach their listeners.
   */
  private View view2131755293;

  private View view2131755294;

  private View view2131757252;

  private View view2131757253;

  private View view2131756666;

  private View view2131757256;

  private View view2131755358;

  private View view2131757218;

  private View view2131757261;

  /**
   * Must run on the main thread. Each required lookup throws if its view is missing under source
   * or is not of the requested class, with the quoted text naming the field and method. So layout
   * changes that drop or retype any of these views surface when the activity binds.
   */
  @UiThread
  public OrderDetailTwoAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The map element must be a MapView from the AMap SDK, or a subclass of it, or this cast
    // fails. Only the reference is handed over; nothing here configures the map.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // The overlay and transparent views are kept as plain View, so any view type in the layout is
    // accepted for them.
    target.orderDetailOverlay = Utils.findRequiredView(source, R.id.order_detail_overlay, "field 'orderDetailOverlay'");
    target.transparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'transparentView'");
    // The store icon must be an XCRoundImageView, the project's own view class, not just any
    // ImageView.
    target.imgStoreIcn = Utils.findRequiredViewAsType(source, R.id.img_store_icn, "field 'imgStoreIcn'", XCRoundImageView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // Clickable views are found untyped first, cast for the field, then remembered here, so the
    // same object gets both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.txt_left, "field 'txtLeft' and method 'onViewClicked'");
    target.txtLeft = Utils.castView(view, R.id.txt_left, "field 'txtLeft'", TextView.class);
    view2131755293 = view;
    // The debouncing listener skips clicks arriving before the previous debounced click has
    // finished on the main thread, so one rapid double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding forwards to the same onViewClicked, which must
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    view2131755294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwoBtn = Utils.findRequiredViewAsType(source, R.id.ll_two_btn, "field 'llTwoBtn'", LinearLayout.class);
    target.imgDiliverymanIcn = Utils.findRequiredViewAsType(source, R.id.img_diliveryman_icn, "field 'imgDiliverymanIcn'", ImageView.class);
    target.txtDiliverymanName = Utils.findRequiredViewAsType(source, R.id.txt_diliveryman_name, "field 'txtDiliverymanName'", TextView.class);
    // The rating bar must be an AppCompatRatingBar or a subclass; a view of any other class makes
    // this lookup throw.
    target.diliverymanRatingBar = Utils.findRequiredViewAsType(source, R.id.diliveryman_ratingBar, "field 'diliverymanRatingBar'", AppCompatRatingBar.class);
    view = Utils.findRequiredView(source, R.id.img_diliveryman_tel, "field 'imgDiliverymanTel' and method 'onViewClicked'");
    target.imgDiliverymanTel = Utils.castView(view, R.id.img_diliveryman_tel, "field 'imgDiliverymanTel'", ImageView.class);
    view2131757252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_diliveryman_message, "field 'imgDiliverymanMessage' and method 'onViewClicked'");
    target.imgDiliverymanMessage = Utils.castView(view, R.id.img_diliveryman_message, "field 'imgDiliverymanMessage'", ImageView.class);
    view2131757253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDiliveryStatus = Utils.findRequiredViewAsType(source, R.id.img_dilivery_status, "field 'imgDiliveryStatus'", ImageView.class);
    target.rlDiliveryStatus = Utils.findRequiredViewAsType(source, R.id.rl_dilivery_status, "field 'rlDiliveryStatus'", RelativeLayout.class);
    target.imgBeihuo = Utils.findRequiredViewAsType(source, R.id.img_beihuo, "field 'imgBeihuo'", ImageView.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onViewClicked'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    view2131756666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both dividers are plain View, so they carry no type check.
    target.moreDiver = Utils.findRequiredView(source, R.id.more_diver, "field 'moreDiver'");
    target.llOtherCosts = Utils.findRequiredViewAsType(source, R.id.ll_other_costs, "field 'llOtherCosts'", LinearLayout.class);
    target.txtMoneyTotal = Utils.findRequiredViewAsType(source, R.id.txt_money_total, "field 'txtMoneyTotal'", TextView.class);
    target.otherCostsDiver = Utils.findRequiredView(source, R.id.other_costs_diver, "field 'otherCostsDiver'");
    target.llActivityContainer = Utils.findRequiredViewAsType(source, R.id.ll_activity_container, "field 'llActivityContainer'", LinearLayout.class);
    target.txtPayE = Utils.findRequiredViewAsType(source, R.id.txt_pay_e, "field 'txtPayE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_call_shops, "field 'txtCallShops' and method 'onViewClicked'");
    target.txtCallShops = Utils.castView(view, R.id.txt_call_shops, "field 'txtCallShops'", TextView.class);
    view2131757256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAddressee = Utils.findRequiredViewAsType(source, R.id.txt_addressee, "field 'txtAddressee'", TextView.class);
    target.txtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.txt_delivery_address, "field 'txtDeliveryAddress'", TextView.class);
    target.txtDeliveryProvider = Utils.findRequiredViewAsType(source, R.id.txt_delivery_provider, "field 'txtDeliveryProvider'", TextView.class);
    target.txtOrderSn = Utils.findRequiredViewAsType(source, R.id.txt_order_sn, "field 'txtOrderSn'", TextView.class);
    target.txtCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_creat_order_time, "field 'txtCreatOrderTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    // The scroll view field is typed as the project's CustomScrollView, so a plain ScrollView in
    // the layout would fail this cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.topBarBg = Utils.findRequiredViewAsType(source, R.id.top_bar_bg, "field 'topBarBg'", ImageView.class);
    target.backBg = Utils.findRequiredViewAsType(source, R.id.back_bg, "field 'backBg'", ImageView.class);
    // In this layout back is cast to ImageView, while OrderDetailThreeAct's binding casts its back
    // to TextView, so the two layouts cannot share that element unchanged.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131755358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fully qualified R is the same class as the imported one, so this id comes from the same
    // table as every other lookup here.
    target.title = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.title, "field 'title'", TextView.class);
    target.imgServiceBg = Utils.findRequiredViewAsType(source, R.id.img_service_bg, "field 'imgServiceBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_service, "field 'imgService' and method 'onViewClicked'");
    target.imgService = Utils.castView(view, R.id.img_service, "field 'imgService'", ImageView.class);
    view2131757218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.top_tool_bar, "field 'topToolBar'", RelativeLayout.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'flBar'", FrameLayout.class);
    // The close image is the last of the nine click targets, and its reference is kept for unbind
    // like the others.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131757261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_container, "field 'orderDetailContainer'", RelativeLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.integralAdImg = Utils.findRequiredViewAsType(source, R.id.integral_ad_img, "field 'integralAdImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since by then the fields and listener views are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigns is nulled here in the same order, so adding a binding
    // above needs a matching line here or that view stays referenced by the activity.
    target.map = null;
    target.orderDetailOverlay = null;
    target.transparentView = null;
    target.imgStoreIcn = null;
    target.txtOrderStatus = null;
    target.txtTime = null;
    target.txtLeft = null;
    target.txtRight = null;
    target.llTwoBtn = null;
    target.imgDiliverymanIcn = null;
    target.txtDiliverymanName = null;
    target.diliverymanRatingBar = null;
    target.imgDiliverymanTel = null;
    target.imgDiliverymanMessage = null;
    target.imgDiliveryStatus = null;
    target.rlDiliveryStatus = null;
    target.imgBeihuo = null;
    target.rvOrderGoods = null;
    target.txtMore = null;
    target.moreDiver = null;
    target.llOtherCosts = null;
    target.txtMoneyTotal = null;
    target.otherCostsDiver = null;
    target.llActivityContainer = null;
    target.txtPayE = null;
    target.txtCallShops = null;
    target.txtAddressee = null;
    target.txtDeliveryAddress = null;
    target.txtDeliveryProvider = null;
    target.txtOrderSn = null;
    target.txtCreatOrderTime = null;
    target.payWay = null;
    target.scrollView = null;
    target.topBarBg = null;
    target.backBg = null;
    target.back = null;
    target.title = null;
    target.imgServiceBg = null;
    target.imgService = null;
    target.topToolBar = null;
    target.flBar = null;
    target.imgClose = null;
    target.orderDetailContainer = null;
    target.llRemark = null;
    target.txtRemark = null;
    target.integralAdImg = null;

    // Detaching each listener breaks the reference from the view to the anonymous listener and,
    // through it, to the captured target.
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
    view2131755294.setOnClickListener(null);
    view2131755294 = null;
    view2131757252.setOnClickListener(null);
    view2131757252 = null;
    view2131757253.setOnClickListener(null);
    view2131757253 = null;
    view2131756666.setOnClickListener(null);
    view2131756666 = null;
    view2131757256.setOnClickListener(null);
    view2131757256 = null;
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131757218.setOnClickListener(null);
    view2131757218 = null;
    view2131757261.setOnClickListener(null);
    view2131757261 = null;

    // Cleared only after all fields and listeners, so a later call hits the guard rather than
    // dereferencing cleared views.
    this.target = null;
  }
}
