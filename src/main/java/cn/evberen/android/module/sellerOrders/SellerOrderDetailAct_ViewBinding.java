/*
 * Connects the views of the seller order detail layout to fields of the target activity, and sends
 * clicks on six of them to the target's onViewClicked. The constructor looks up every view by
 * resource id under source and stores it on the target. The raw views that get click listeners are
 * also kept in private fields of this object. unbind reverses all of this: it nulls the target's
 * fields, removes the listeners through the kept views, and then drops the target, so it can
 * succeed only once per binding.
 */
package cn.evberen.android.module.sellerOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * The type parameter lets a subclass of SellerOrderDetailAct use this same binding and still
 * receive its fields and clicks.
 */
public class SellerOrderDetailAct_ViewBinding<T extends SellerOrderDetailAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its marker that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * These six fields hold the clickable views themselves, not the target's fields, so unbind can
   * still reach them after it has set the target's fields to null.
   */
  private View txtTelView;

  private View txtMessageView;

  private View txtMoreView;

  private View txtLeftView;

  private View txtRightView;

  private View rightTextView;

  /**
   * source is the root view that all ids are searched under. Each required lookup throws if its id
   * is absent or the view has the wrong class, and the message text names the field, so a missing
   * view fails here and not later in the activity.
   */
  @UiThread
  public SellerOrderDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the raw View so the same object
    // can be cast into the target field and also saved in the matching private field.
    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtDeliveryName = Utils.findRequiredViewAsType(source, R.id.txt_delivery_name, "field 'txtDeliveryName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The description names both the field and the click method, because a missing txt_tel would
    // break both of them.
    view = Utils.findRequiredView(source, R.id.txt_tel, "field 'txtTel' and method 'onViewClicked'");
    target.txtTel = Utils.castView(view, R.id.txt_tel, "field 'txtTel'", TextView.class);
    txtTelView = view;
    // A DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same onViewClicked, so the target has to tell them
        // apart through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // No class is given for this lookup, so a view of any type is accepted for diverCenter.
    target.diverCenter = Utils.findRequiredView(source, R.id.diver_center, "field 'diverCenter'");
    view = Utils.findRequiredView(source, R.id.txt_message, "field 'txtMessage' and method 'onViewClicked'");
    target.txtMessage = Utils.castView(view, R.id.txt_message, "field 'txtMessage'", TextView.class);
    txtMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.section3 = Utils.findRequiredViewAsType(source, R.id.section3, "field 'section3'", RelativeLayout.class);
    target.section2Row1Title = Utils.findRequiredViewAsType(source, R.id.section2_row1_title, "field 'section2Row1Title'", TextView.class);
    target.section2Row1Content = Utils.findRequiredViewAsType(source, R.id.section2_row1_content, "field 'section2Row1Content'", TextView.class);
    target.section2Row1 = Utils.findRequiredViewAsType(source, R.id.section2_row1, "field 'section2Row1'", LinearLayout.class);
    target.section2Row2Title = Utils.findRequiredViewAsType(source, R.id.section2_row2_title, "field 'section2Row2Title'", TextView.class);
    target.section2Row2Content = Utils.findRequiredViewAsType(source, R.id.section2_row2_content, "field 'section2Row2Content'", TextView.class);
    target.section2Row2 = Utils.findRequiredViewAsType(source, R.id.section2_row2, "field 'section2Row2'", LinearLayout.class);
    target.section2Row3Title = Utils.findRequiredViewAsType(source, R.id.section2_row3_title, "field 'section2Row3Title'", TextView.class);
    target.section2Row3Content = Utils.findRequiredViewAsType(source, R.id.section2_row3_content, "field 'section2Row3Content'", TextView.class);
    target.section2Row3 = Utils.findRequiredViewAsType(source, R.id.section2_row3, "field 'section2Row3'", LinearLayout.class);
    target.llSection2 = Utils.findRequiredViewAsType(source, R.id.ll_section2, "field 'llSection2'", LinearLayout.class);
    target.section1Row1Title = Utils.findRequiredViewAsType(source, R.id.section1_row1_title, "field 'section1Row1Title'", TextView.class);
    target.section1Row1Content = Utils.findRequiredViewAsType(source, R.id.section1_row1_content, "field 'section1Row1Content'", TextView.class);
    target.section1Row1 = Utils.findRequiredViewAsType(source, R.id.section1_row1, "field 'section1Row1'", LinearLayout.class);
    target.section1Row2Title = Utils.findRequiredViewAsType(source, R.id.section1_row2_title, "field 'section1Row2Title'", TextView.class);
    target.section1Row2Content = Utils.findRequiredViewAsType(source, R.id.section1_row2_content, "field 'section1Row2Content'", TextView.class);
    target.section1Row2 = Utils.findRequiredViewAsType(source, R.id.section1_row2, "field 'section1Row2'", LinearLayout.class);
    target.section1Row3Title = Utils.findRequiredViewAsType(source, R.id.section1_row3_title, "field 'section1Row3Title'", TextView.class);
    target.section1Row3Content = Utils.findRequiredViewAsType(source, R.id.section1_row3_content, "field 'section1Row3Content'", TextView.class);
    target.section1Row3 = Utils.findRequiredViewAsType(source, R.id.section1_row3, "field 'section1Row3'", LinearLayout.class);
    target.llSection1 = Utils.findRequiredViewAsType(source, R.id.ll_section1, "field 'llSection1'", LinearLayout.class);
    // The type check here requires rv_order_goods to be an XRecyclerView, not just any
    // RecyclerView.
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onViewClicked'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moreDiver = Utils.findRequiredView(source, R.id.more_diver, "field 'moreDiver'");
    target.llOtherCosts = Utils.findRequiredViewAsType(source, R.id.ll_other_costs, "field 'llOtherCosts'", LinearLayout.class);
    target.txtMoneyTotal = Utils.findRequiredViewAsType(source, R.id.txt_money_total, "field 'txtMoneyTotal'", TextView.class);
    target.otherCostsDiver = Utils.findRequiredView(source, R.id.other_costs_diver, "field 'otherCostsDiver'");
    target.llActivityContainer = Utils.findRequiredViewAsType(source, R.id.ll_activity_container, "field 'llActivityContainer'", LinearLayout.class);
    target.txtPayE = Utils.findRequiredViewAsType(source, R.id.txt_pay_e, "field 'txtPayE'", TextView.class);
    target.diverBottom = Utils.findRequiredView(source, R.id.diver_bottom, "field 'diverBottom'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.txt_left, "field 'txtLeft' and method 'onViewClicked'");
    target.txtLeft = Utils.castView(view, R.id.txt_left, "field 'txtLeft'", TextView.class);
    txtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
    target.imgStatusBg = Utils.findRequiredViewAsType(source, R.id.img_status_bg, "field 'imgStatusBg'", ImageView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtOrderEndTime = Utils.findRequiredViewAsType(source, R.id.txt_order_end_time, "field 'txtOrderEndTime'", TextView.class);
    target.sectionStatus = Utils.findRequiredViewAsType(source, R.id.section_status, "field 'sectionStatus'", RelativeLayout.class);
    // right_text is the sixth and last view wired to onViewClicked; its raw view goes into
    // rightTextView for unbind.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field this binding set on the target, so the activity no longer holds the views,
   * and detaches the six click listeners. Overrides must call this method through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed construction, ends here, because target becomes
    // null only when a full unbind completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.txtDeliveryName = null;
    target.ratingBar = null;
    target.txtTel = null;
    target.diverCenter = null;
    target.txtMessage = null;
    target.section3 = null;
    target.section2Row1Title = null;
    target.section2Row1Content = null;
    target.section2Row1 = null;
    target.section2Row2Title = null;
    target.section2Row2Content = null;
    target.section2Row2 = null;
    target.section2Row3Title = null;
    target.section2Row3Content = null;
    target.section2Row3 = null;
    target.llSection2 = null;
    target.section1Row1Title = null;
    target.section1Row1Content = null;
    target.section1Row1 = null;
    target.section1Row2Title = null;
    target.section1Row2Content = null;
    target.section1Row2 = null;
    target.section1Row3Title = null;
    target.section1Row3Content = null;
    target.section1Row3 = null;
    target.llSection1 = null;
    target.rvOrderGoods = null;
    target.txtMore = null;
    target.moreDiver = null;
    target.llOtherCosts = null;
    target.txtMoneyTotal = null;
    target.otherCostsDiver = null;
    target.llActivityContainer = null;
    target.txtPayE = null;
    target.diverBottom = null;
    target.scrollView = null;
    target.txtLeft = null;
    target.txtRight = null;
    target.llContent = null;
    target.bottomBar = null;
    target.imgStatusBg = null;
    target.txtOrderStatus = null;
    target.txtOrderEndTime = null;
    target.sectionStatus = null;
    target.rightText = null;

    // Listeners are removed through the private copies because the target fields were just nulled;
    // without this step the views would still hold listeners that reference the target.
    txtTelView.setOnClickListener(null);
    txtTelView = null;
    txtMessageView.setOnClickListener(null);
    txtMessageView = null;
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    txtLeftView.setOnClickListener(null);
    txtLeftView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;

    // Nulling target last is what arms the guard above for any later call.
    this.target = null;
  }
}
