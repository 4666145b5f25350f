package cn.evberen.android.module.accountBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of AccountBookAct (binding code of the kind ButterKnife generates).
 */
public class AccountBookAct_ViewBinding<T extends AccountBookAct> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View viewTvHistory;

  private View viewTvStatistics;

  private View viewTvStoreQrCode;

  private View viewTvShowBranch;

  private View viewTvStoreBranch;

  @UiThread
  public AccountBookAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Every view is required. A missing id or a wrong type throws while binding.
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.tvRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_record_number, "field 'tvRecordNumber'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreQrCode = Utils.findRequiredViewAsType(source, R.id.tv_store_qr_code, "field 'tvStoreQrCode'", TextView.class);
    target.tvShowBranch = Utils.findRequiredViewAsType(source, R.id.tv_show_branch, "field 'tvShowBranch'", TextView.class);
    target.rvGridMenu = Utils.findRequiredViewAsType(source, R.id.rv_grid_menu, "field 'rvGridMenu'", RecyclerView.class);
    target.tvStoreBranc = Utils.findRequiredViewAsType(source, R.id.tv_store_branch, "field 'tvStoreBranc'", TextView.class);
    target.tvMoreMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_more_menu_title, "field 'tvMoreMenuTitle'", TextView.class);
    View view;
    // tv_history is looked up again here for its click, as are the other clickable views that also
    // have fields.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    viewTvHistory = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked. The target tells them apart by the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "method 'onViewClicked'");
    viewTvStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_qr_code, "method 'onViewClicked'");
    viewTvStoreQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_branch, "method 'onViewClicked'");
    viewTvShowBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_branch, "method 'onViewClicked'");
    viewTvStoreBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlToolBar = null;
    target.tvHistory = null;
    target.tvStatistics = null;
    target.tvRecordNumber = null;
    target.tvTotalMoney = null;
    target.tvStoreName = null;
    target.tvStoreQrCode = null;
    target.tvShowBranch = null;
    target.rvGridMenu = null;
    target.tvStoreBranc = null;
    target.tvMoreMenuTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;

    viewTvStatistics.setOnClickListener(null);
    viewTvStatistics = null;

    viewTvStoreQrCode.setOnClickListener(null);
    viewTvStoreQrCode = null;

    viewTvShowBranch.setOnClickListener(null);
    viewTvShowBranch = null;

    viewTvStoreBranch.setOnClickListener(null);
    viewTvStoreBranch = null;

    // Clearing the target last marks the bindings as cleared for the check above.
    this.target = null;
  }
}
