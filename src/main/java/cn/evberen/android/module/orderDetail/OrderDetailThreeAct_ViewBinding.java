/*
 * Looks up the views of the OrderDetailThreeAct layout, stores each one in a field of the
 * activity, and sends clicks on five of them to the activity's single onViewClicked method. The
 * constructor searches below the given source view, casts each result to its field's type and
 * assigns it. For the five clickable views it also keeps its own reference, so their listeners can
 * be removed later. unbind undoes all of this exactly once: it nulls every field it set, detaches
 * the five listeners and drops the target, and any later call throws IllegalStateException.
 */
package cn.evberen.android.module.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

/**
 * Holds the activity being filled in. target is non-null from construction until unbind, and null
 * afterwards means the bindings are gone. The type parameter lets a subclass of
 * OrderDetailThreeAct reuse this binding under its own type.
 */
public class OrderDetailThreeAct_ViewBinding<T extends OrderDetailThreeAct> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view found in the constructor; it is used only
   * so unbind can remove that view's listener.
   */
  private View view2131755358;

  private View view2131757218;

  private View view2131756666;

  private View view2131757237;

  private View view2131757238;

  /**
   * Must run on the main thread. Every lookup searches below source, and the quoted text only
   * names the field and method in the exception raised when a view is absent or has another type.
   * So a layout missing any of these views fails here, at bind time, rather than on first use.
   */
  @UiThread
  public OrderDetailThreeAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, a plain lookup and then a cast, so that one untyped View can
    // be stored on the target and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131755358 = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // current click has been handled on the main thread, so a fast double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, so that method has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.title, "field 'title'", TextView.class);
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
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.imgStatusIcon = Utils.findRequiredViewAsType(source, R.id.img_status_icon, "field 'imgStatusIcon'", ImageView.class);
    target.txtTime1 = Utils.findRequiredViewAsType(source, R.id.txt_time1, "field 'txtTime1'", TextView.class);
    target.txtTime2 = Utils.findRequiredViewAsType(source, R.id.txt_time2, "field 'txtTime2'", TextView.class);
    target.txtTime3 = Utils.findRequiredViewAsType(source, R.id.txt_time3, "field 'txtTime3'", TextView.class);
    target.txtAddressee = Utils.findRequiredViewAsType(source, R.id.txt_addressee, "field 'txtAddressee'", TextView.class);
    target.txtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.txt_delivery_address, "field 'txtDeliveryAddress'", TextView.class);
    target.txtDeliveryProvider = Utils.findRequiredViewAsType(source, R.id.txt_delivery_provider, "field 'txtDeliveryProvider'", TextView.class);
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
    // The dividers are stored as plain View, so no type is checked for them.
    target.moreDiver = Utils.findRequiredView(source, R.id.more_diver, "field 'moreDiver'");
    target.llOtherCosts = Utils.findRequiredViewAsType(source, R.id.ll_other_costs, "field 'llOtherCosts'", LinearLayout.class);
    target.txtMoneyTotal = Utils.findRequiredViewAsType(source, R.id.txt_money_total, "field 'txtMoneyTotal'", TextView.class);
    target.otherCostsDiver = Utils.findRequiredView(source, R.id.other_costs_diver, "field 'otherCostsDiver'");
    target.llActivityContainer = Utils.findRequiredViewAsType(source, R.id.ll_activity_container, "field 'llActivityContainer'", LinearLayout.class);
    target.txtPayE = Utils.findRequiredViewAsType(source, R.id.txt_pay_e, "field 'txtPayE'", TextView.class);
    target.diverBottom = Utils.findRequiredView(source, R.id.diver_bottom, "field 'diverBottom'");
    view = Utils.findRequiredView(source, R.id.txt_to_store, "field 'txtToStore' and method 'onViewClicked'");
    target.txtToStore = Utils.castView(view, R.id.txt_to_store, "field 'txtToStore'", TextView.class);
    view2131757237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_to_evaluation, "field 'txtToEvaluation' and method 'onViewClicked'");
    target.txtToEvaluation = Utils.castView(view, R.id.txt_to_evaluation, "field 'txtToEvaluation'", TextView.class);
    view2131757238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOrderSn = Utils.findRequiredViewAsType(source, R.id.txt_order_sn, "field 'txtOrderSn'", TextView.class);
    target.txtCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_creat_order_time, "field 'txtCreatOrderTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.integralAdImg = Utils.findRequiredViewAsType(source, R.id.integral_ad_img, "field 'integralAdImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.imgService = null;
    target.topToolBar = null;
    target.txtOrderStatus = null;
    target.txtEndTime = null;
    target.imgStatusIcon = null;
    target.txtTime1 = null;
    target.txtTime2 = null;
    target.txtTime3 = null;
    target.txtAddressee = null;
    target.txtDeliveryAddress = null;
    target.txtDeliveryProvider = null;
    target.rvOrderGoods = null;
    target.txtMore = null;
    target.moreDiver = null;
    target.llOtherCosts = null;
    target.txtMoneyTotal = null;
    target.otherCostsDiver = null;
    target.llActivityContainer = null;
    target.txtPayE = null;
    target.diverBottom = null;
    target.txtToStore = null;
    target.txtToEvaluation = null;
    target.txtOrderSn = null;
    target.txtCreatOrderTime = null;
    target.payWay = null;
    target.scrollView = null;
    target.llRemark = null;
    target.txtRemark = null;
    target.integralAdImg = null;

    // Removing each listener drops the anonymous listener that captured target, so the views kept
    // here no longer reference the activity.
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131757218.setOnClickListener(null);
    view2131757218 = null;
    view2131756666.setOnClickListener(null);
    view2131756666 = null;
    view2131757237.setOnClickListener(null);
    view2131757237 = null;
    view2131757238.setOnClickListener(null);
    view2131757238 = null;

    // Cleared last, after the fields and listeners, so the guard above trips on any later call.
    this.target = null;
  }
}
