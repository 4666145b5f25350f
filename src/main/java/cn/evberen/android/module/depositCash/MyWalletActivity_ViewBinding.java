package cn.evberen.android.module.depositCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of MyWalletActivity (binding code of the kind ButterKnife generates).
 */
public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View viewBackBtn;

  private View viewBtnIncomedetail;

  private View viewWxdeposit;

  private View viewCarddeposit;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.btnIncomeDetail = Utils.findRequiredViewAsType(source, R.id.btn_incomeDetail, "field 'btnIncomeDetail'", TextView.class);
    target.WXdeposit = Utils.findRequiredViewAsType(source, R.id.WXdeposit, "field 'WXdeposit'", RelativeLayout.class);
    target.Carddeposit = Utils.findRequiredViewAsType(source, R.id.Carddeposit, "field 'Carddeposit'", RelativeLayout.class);
    // titlebars is bound as a field only. The other four views also get click handlers below.
    target.titlebars = Utils.findRequiredViewAsType(source, R.id.titlebars, "field 'titlebars'", RelativeLayout.class);
    View view;
    // All four clicks go to the single onViewClicked(View), which has to branch on the view it
    // gets. Each listener is debounced, so repeated taps before the main thread runs again count
    // once.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_incomeDetail, "method 'onViewClicked'");
    viewBtnIncomedetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.WXdeposit, "method 'onViewClicked'");
    viewWxdeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Carddeposit, "method 'onViewClicked'");
    viewCarddeposit = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, then each click view is detached and dropped. A second call throws.
    target.backBtn = null;
    target.btnIncomeDetail = null;
    target.WXdeposit = null;
    target.Carddeposit = null;
    target.titlebars = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    viewBtnIncomedetail.setOnClickListener(null);
    viewBtnIncomedetail = null;

    viewWxdeposit.setOnClickListener(null);
    viewWxdeposit = null;

    viewCarddeposit.setOnClickListener(null);
    viewCarddeposit = null;

    this.target = null;
  }
}
