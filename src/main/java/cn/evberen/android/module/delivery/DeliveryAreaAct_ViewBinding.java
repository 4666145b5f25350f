package cn.evberen.android.module.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of DeliveryAreaAct (binding code of the kind ButterKnife generates).
 */
public class DeliveryAreaAct_ViewBinding<T extends DeliveryAreaAct> implements Unbinder {
  protected T target;

  private View viewSalaryDetail;

  private View viewCurrentTask;

  private View viewMonthFinishOrder;

  private View viewDeliveryPurse;

  private View viewReceiptDetail;

  private View viewRestDetail;

  private View viewDeliveryWithdraw;

  private View viewDeliveryEvaluate;

  private View viewDeliveryServiceEvaluate;

  @UiThread
  public DeliveryAreaAct_ViewBinding(final T target, View source) {
    this.target = target;

    // These five text views are required. A layout missing any of their ids makes the constructor
    // throw.
    target.todayCompleted = Utils.findRequiredViewAsType(source, R.id.today_completed, "field 'todayCompleted'", TextView.class);
    target.monthCompleted = Utils.findRequiredViewAsType(source, R.id.month_completed, "field 'monthCompleted'", TextView.class);
    target.mWalletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'mWalletBalance'", TextView.class);
    target.delivery_level = Utils.findRequiredViewAsType(source, R.id.delivery_level, "field 'delivery_level'", TextView.class);
    target.mCurrentIncome = Utils.findRequiredViewAsType(source, R.id.current_income, "field 'mCurrentIncome'", TextView.class);
    View view;
    // The nine clickable rows below are not fields. Each view is kept here only so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.salary_detail, "method 'onViewClick'");
    viewSalaryDetail = view;
    // Every row sends its clicks to the one onViewClick, which receives the clicked view.
    // Debouncing drops a second tap in the same frame, so a double tap on a row opens its target
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_task, "method 'onViewClick'");
    viewCurrentTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_finish_order, "method 'onViewClick'");
    viewMonthFinishOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_purse, "method 'onViewClick'");
    viewDeliveryPurse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_detail, "method 'onViewClick'");
    viewReceiptDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_detail, "method 'onViewClick'");
    viewRestDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This row and the ones above are required like the fields. A layout without delivery_withdraw
    // makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.delivery_withdraw, "method 'onViewClick'");
    viewDeliveryWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_evaluate, "method 'onViewClick'");
    viewDeliveryEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_service_evaluate, "method 'onViewClick'");
    viewDeliveryServiceEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind these fields are null, so the activity must not touch them.
    target.todayCompleted = null;
    target.monthCompleted = null;
    target.mWalletBalance = null;
    target.delivery_level = null;
    target.mCurrentIncome = null;

    // Every row bound for clicks must be cleared here, or it would keep calling onViewClick on an
    // unbound target. Any new row needs a matching field and cleanup.
    viewSalaryDetail.setOnClickListener(null);
    viewSalaryDetail = null;

    viewCurrentTask.setOnClickListener(null);
    viewCurrentTask = null;

    viewMonthFinishOrder.setOnClickListener(null);
    viewMonthFinishOrder = null;

    viewDeliveryPurse.setOnClickListener(null);
    viewDeliveryPurse = null;

    viewReceiptDetail.setOnClickListener(null);
    viewReceiptDetail = null;

    viewRestDetail.setOnClickListener(null);
    viewRestDetail = null;

    viewDeliveryWithdraw.setOnClickListener(null);
    viewDeliveryWithdraw = null;

    viewDeliveryEvaluate.setOnClickListener(null);
    viewDeliveryEvaluate = null;

    viewDeliveryServiceEvaluate.setOnClickListener(null);
    viewDeliveryServiceEvaluate = null;

    // A null target marks the bindings as cleared and makes a repeated unbind throw.
    this.target = null;
  }
}
