/*
 * Binds the views of an order-detail layout to fields on its activity, ButterKnife style, and
 * routes clicks on six of those views to the activity's single onViewClicked handler. The
 * constructor looks up each view in the source hierarchy by resource id, casts it and stores it on
 * the target. For each clickable view it also keeps the view in a private field, so that unbind
 * can later remove the listener. unbind reverses all of this: it nulls every bound field on the
 * target, detaches the listeners and drops the target, after which the binder cannot be used
 * again.
 */
package cn.evberen.android.module.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class OrderDetailOneAct_ViewBinding<T extends OrderDetailOneAct> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind; a null value marks this binding
   * as already released.
   */
  protected T target;

  /**
   * This field and the five below each keep one clickable view found in the constructor, so that
   * unbind can still reach it to clear its listener after the matching target field has been
   * nulled.
   */
  private View backView;

  private View imgServiceView;

  private View txtLeftView;

  private View txtRightView;

  private View txtCenterView;

  private View txtMoreView;

  @UiThread
  public OrderDetailOneAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first looked up as a plain View, so the same reference can be cast into
    // the typed target field and also kept in backView for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, then passes the clicked view on; onViewClicked must tell the six click sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_service, "field 'imgService' and method 'onViewClicked'");
    target.imgService = Utils.castView(view, R.id.img_service, "field 'imgService'", ImageView.class);
    imgServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topToolBar = Utils.findRequiredViewAsType(source, R.id.top_tool_bar, "field 'topToolBar'", RelativeLayout.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_left, "field 'txtLeft' and method 'onViewClicked'");
    target.txtLeft = Utils.castView(view, R.id.txt_left, "field 'txtLeft'", TextView.class);
    txtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwoBtn = Utils.findRequiredViewAsType(source, R.id.ll_two_btn, "field 'llTwoBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_center, "field 'txtCenter' and method 'onViewClicked'");
    target.txtCenter = Utils.castView(view, R.id.txt_center, "field 'txtCenter'", TextView.class);
    txtCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDiliveryStatus = Utils.findRequiredViewAsType(source, R.id.img_dilivery_status, "field 'imgDiliveryStatus'", ImageView.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onViewClicked'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // moreDiver and otherCostsDiver are bound as plain View with no cast, so any view type
    // carrying these ids satisfies the binding.
    target.moreDiver = Utils.findRequiredView(source, R.id.more_diver, "field 'moreDiver'");
    target.llOtherCosts = Utils.findRequiredViewAsType(source, R.id.ll_other_costs, "field 'llOtherCosts'", LinearLayout.class);
    target.txtMoneyTotal = Utils.findRequiredViewAsType(source, R.id.txt_money_total, "field 'txtMoneyTotal'", TextView.class);
    target.otherCostsDiver = Utils.findRequiredView(source, R.id.other_costs_diver, "field 'otherCostsDiver'");
    target.llActivityContainer = Utils.findRequiredViewAsType(source, R.id.ll_activity_container, "field 'llActivityContainer'", LinearLayout.class);
    target.txtPayE = Utils.findRequiredViewAsType(source, R.id.txt_pay_e, "field 'txtPayE'", TextView.class);
    target.txtAddressee = Utils.findRequiredViewAsType(source, R.id.txt_addressee, "field 'txtAddressee'", TextView.class);
    target.txtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.txt_delivery_address, "field 'txtDeliveryAddress'", TextView.class);
    target.txtDeliveryProvider = Utils.findRequiredViewAsType(source, R.id.txt_delivery_provider, "field 'txtDeliveryProvider'", TextView.class);
    target.txtOrderSn = Utils.findRequiredViewAsType(source, R.id.txt_order_sn, "field 'txtOrderSn'", TextView.class);
    target.txtCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_creat_order_time, "field 'txtCreatOrderTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.orderDetailContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_container, "field 'orderDetailContainer'", LinearLayout.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txt_title3, "field 'txtTitle3'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", RelativeLayout.class);
    // vsQrCode holds a ViewStub, and that reference is only meaningful until the stub is inflated,
    // because an inflated stub replaces itself in the hierarchy.
    target.vsQrCode = Utils.findRequiredViewAsType(source, R.id.vs_qrCode, "field 'vsQrCode'", ViewStub.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.integralAdImg = Utils.findRequiredViewAsType(source, R.id.integral_ad_img, "field 'integralAdImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so that the null check and every clearing step act on the
    // same reference.
    T target = this.target;
    // A second unbind call finds target already null, because the last step clears it, and fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field lets the activity drop its references to the views; code that reads
    // these fields after unbind sees null.
    target.back = null;
    target.title = null;
    target.imgService = null;
    target.topToolBar = null;
    target.txtOrderStatus = null;
    target.txtTime = null;
    target.txtLeft = null;
    target.txtRight = null;
    target.llTwoBtn = null;
    target.txtCenter = null;
    target.imgDiliveryStatus = null;
    target.rvOrderGoods = null;
    target.txtMore = null;
    target.moreDiver = null;
    target.llOtherCosts = null;
    target.txtMoneyTotal = null;
    target.otherCostsDiver = null;
    target.llActivityContainer = null;
    target.txtPayE = null;
    target.txtAddressee = null;
    target.txtDeliveryAddress = null;
    target.txtDeliveryProvider = null;
    target.txtOrderSn = null;
    target.txtCreatOrderTime = null;
    target.payWay = null;
    target.scrollView = null;
    target.orderDetailContainer = null;
    target.txtTitle1 = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
    target.orderStatus = null;
    target.vsQrCode = null;
    target.llRemark = null;
    target.txtRemark = null;
    target.integralAdImg = null;

    // Removing each listener cuts the link from the view back to the target that the anonymous
    // listener holds. The private view fields are used here because the target's own fields were
    // nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    imgServiceView.setOnClickListener(null);
    imgServiceView = null;
    txtLeftView.setOnClickListener(null);
    txtLeftView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    txtCenterView.setOnClickListener(null);
    txtCenterView = null;
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;

    this.target = null;
  }
}
