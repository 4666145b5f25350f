package cn.evberen.android.module.sellerPackageMail;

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
 * Binds the annotated views and click handlers of PackageMailAct (binding code of the kind ButterKnife generates).
 */
public class PackageMailAct_ViewBinding<T extends PackageMailAct> implements Unbinder {
  protected T target;

  private View viewTxtAdd;

  private View viewRlToNext;

  private View viewTvSubmit;

  private View viewRightText;

  private View viewLlJoin;

  @UiThread
  public PackageMailAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.imgMoneyOffGoing = Utils.findRequiredViewAsType(source, R.id.img_money_off_going, "field 'imgMoneyOffGoing'", ImageView.class);
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'txtAdd'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.tvInreviewStatus = Utils.findRequiredViewAsType(source, R.id.tv_inreview_status, "field 'tvInreviewStatus'", TextView.class);
    target.rvPackageMailList = Utils.findRequiredViewAsType(source, R.id.rv_package_mail_list, "field 'rvPackageMailList'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onViewClicked'");
    viewTxtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_next, "method 'onViewClicked'");
    viewRlToNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "method 'onViewClicked'");
    viewLlJoin = view;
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

    target.back = null;
    target.scrollView = null;
    target.imgMoneyOffGoing = null;
    target.txtAdd = null;
    target.tvSubmit = null;
    target.rlToolBar = null;
    target.rightText = null;
    target.llJoin = null;
    target.tvInreviewStatus = null;
    target.rvPackageMailList = null;

    viewTxtAdd.setOnClickListener(null);
    viewTxtAdd = null;

    viewRlToNext.setOnClickListener(null);
    viewRlToNext = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    viewRightText.setOnClickListener(null);
    viewRightText = null;

    viewLlJoin.setOnClickListener(null);
    viewLlJoin = null;

    this.target = null;
  }
}
