package cn.evberen.android.module.express;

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
 * Binds the annotated views and click handlers of ExpressAgreementAct (binding code of the kind ButterKnife generates).
 */
public class ExpressAgreementAct_ViewBinding<T extends ExpressAgreementAct> implements Unbinder {
  protected T target;

  private View viewBtnAgreen;

  private View viewBtnClose;

  /**
   * Every field and click view must exist in source with the given type, or construction throws
   * with the quoted name.
   */
  @UiThread
  public ExpressAgreementAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleargue = Utils.findRequiredViewAsType(source, R.id.titleargue, "field 'titleargue'", TextView.class);
    target.txtarguement = Utils.findRequiredViewAsType(source, R.id.txtarguement, "field 'txtarguement'", TextView.class);
    target.btnAgreen = Utils.findRequiredViewAsType(source, R.id.btn_agreen, "field 'btnAgreen'", TextView.class);
    target.outs = Utils.findRequiredViewAsType(source, R.id.outs, "field 'outs'", RelativeLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    View view;
    // btn_agreen and btn_close are looked up a second time for their click handlers. Both go to
    // onViewClicked(View), which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_agreen, "method 'onViewClicked'");
    viewBtnAgreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewBtnClose = view;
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
    // Only one unbind is allowed; a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleargue = null;
    target.txtarguement = null;
    target.btnAgreen = null;
    target.outs = null;
    target.btnClose = null;

    // The listeners capture target, so they are cleared before the views are dropped.
    viewBtnAgreen.setOnClickListener(null);
    viewBtnAgreen = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    this.target = null;
  }
}
