/*
 * Looks up the views of a MyStoreFragment layout by id and stores them in the fragment's fields.
 * It sends clicks from eleven of those views to the fragment's single onViewClicked method, which
 * must tell them apart by the View it receives. Each clickable view is also kept in a private
 * field of this binder, so unbind can later detach its listener without a new lookup. The
 * constructor does all binding at once on the UI thread. unbind reverses it and may run only once,
 * because it clears target and a second call throws IllegalStateException.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyStoreFragment_ViewBinding<T extends MyStoreFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the clicked view only so unbind can remove its listener; the other ten View fields below
   * serve the same purpose.
   */
  private View backView;

  private View mMyStorePrintView;

  private View mMyStoreBusinessView;

  private View txtAddGoodsView;

  private View txtNoticeView;

  private View txtSettingView;

  private View txtStorePreviewView;

  private View txtEvaluationView;

  private View txtStoreDataView;

  private View txtMoneyOffView;

  private View txtPinkageView;

  /**
   * Every lookup is required. If an id is missing from source, or castView finds a different
   * widget class, ButterKnife throws, and the quoted description names the field or method that
   * needed the view. Each clickable view gets a DebouncingOnClickListener, which drops a second
   * click that arrives before the first one has been handled.
   */
  @UiThread
  public MyStoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view variable is reused for each clickable id: the view is looked up, cast into the
    // target field, kept in the matching binder field, then given its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners forward to this same method with the clicked view, so onViewClicked
        // must branch on that view or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyStorePrint, "field 'mMyStorePrint' and method 'onViewClicked'");
    target.mMyStorePrint = Utils.castView(view, R.id.mMyStorePrint, "field 'mMyStorePrint'", ImageView.class);
    mMyStorePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyStoreBusiness, "field 'mMyStoreBusiness' and method 'onViewClicked'");
    target.mMyStoreBusiness = Utils.castView(view, R.id.mMyStoreBusiness, "field 'mMyStoreBusiness'", ImageView.class);
    mMyStoreBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call and are not kept in binder
    // fields.
    target.cbAutoAllot = Utils.findRequiredViewAsType(source, R.id.cb_autoAllot, "field 'cbAutoAllot'", CheckBox.class);
    target.mMyStoreVolume = Utils.findRequiredViewAsType(source, R.id.mMyStoreVolume, "field 'mMyStoreVolume'", TextView.class);
    target.mL1 = Utils.findRequiredViewAsType(source, R.id.mL1, "field 'mL1'", LinearLayout.class);
    target.mMyStoreOrder = Utils.findRequiredViewAsType(source, R.id.mMyStoreOrder, "field 'mMyStoreOrder'", TextView.class);
    target.mL2 = Utils.findRequiredViewAsType(source, R.id.mL2, "field 'mL2'", LinearLayout.class);
    target.mMyStoreReflect = Utils.findRequiredViewAsType(source, R.id.mMyStoreReflect, "field 'mMyStoreReflect'", TextView.class);
    target.mL3 = Utils.findRequiredViewAsType(source, R.id.mL3, "field 'mL3'", LinearLayout.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "field 'txtAddGoods' and method 'onViewClicked'");
    target.txtAddGoods = Utils.castView(view, R.id.txt_add_goods, "field 'txtAddGoods'", TextView.class);
    txtAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notice, "field 'txtNotice' and method 'onViewClicked'");
    target.txtNotice = Utils.castView(view, R.id.txt_notice, "field 'txtNotice'", TextView.class);
    txtNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_setting, "field 'txtSetting' and method 'onViewClicked'");
    target.txtSetting = Utils.castView(view, R.id.txt_setting, "field 'txtSetting'", TextView.class);
    txtSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", LinearLayout.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_store_preview, "field 'txtStorePreview' and method 'onViewClicked'");
    target.txtStorePreview = Utils.castView(view, R.id.txt_store_preview, "field 'txtStorePreview'", TextView.class);
    txtStorePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_evaluation, "field 'txtEvaluation' and method 'onViewClicked'");
    target.txtEvaluation = Utils.castView(view, R.id.txt_evaluation, "field 'txtEvaluation'", TextView.class);
    txtEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_store_data, "field 'txtStoreData' and method 'onViewClicked'");
    target.txtStoreData = Utils.castView(view, R.id.txt_store_data, "field 'txtStoreData'", TextView.class);
    txtStoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    target.mMyStoreAvatar = Utils.findRequiredViewAsType(source, R.id.mMyStoreAvatar, "field 'mMyStoreAvatar'", CircleImageView.class);
    target.mMyStoreName = Utils.findRequiredViewAsType(source, R.id.mMyStoreName, "field 'mMyStoreName'", TextView.class);
    // txt_money_off and txt_pinkage only route clicks. The fragment has no field for them, so
    // unbind only removes their listeners.
    view = Utils.findRequiredView(source, R.id.txt_money_off, "method 'onViewClicked'");
    txtMoneyOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pinkage, "method 'onViewClicked'");
    txtPinkageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 24 target fields first, then removes each listener before dropping the binder's own
   * reference, and finally clears target. After this the fragment's view fields are null, so
   * fragment code that reads them after unbinding will get null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this check makes a second call fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mMyStorePrint = null;
    target.mMyStoreBusiness = null;
    target.cbAutoAllot = null;
    target.mMyStoreVolume = null;
    target.mL1 = null;
    target.mMyStoreOrder = null;
    target.mL2 = null;
    target.mMyStoreReflect = null;
    target.mL3 = null;
    target.r2 = null;
    target.rlHeader = null;
    target.txtTitle1 = null;
    target.txtAddGoods = null;
    target.txtNotice = null;
    target.txtSetting = null;
    target.llContent1 = null;
    target.txtTitle2 = null;
    target.txtStorePreview = null;
    target.txtEvaluation = null;
    target.txtStoreData = null;
    target.llContent2 = null;
    target.mMyStoreAvatar = null;
    target.mMyStoreName = null;

    // Removing the listeners drops the anonymous classes, each of which holds the fragment, from
    // the views.
    backView.setOnClickListener(null);
    backView = null;
    mMyStorePrintView.setOnClickListener(null);
    mMyStorePrintView = null;
    mMyStoreBusinessView.setOnClickListener(null);
    mMyStoreBusinessView = null;
    txtAddGoodsView.setOnClickListener(null);
    txtAddGoodsView = null;
    txtNoticeView.setOnClickListener(null);
    txtNoticeView = null;
    txtSettingView.setOnClickListener(null);
    txtSettingView = null;
    txtStorePreviewView.setOnClickListener(null);
    txtStorePreviewView = null;
    txtEvaluationView.setOnClickListener(null);
    txtEvaluationView = null;
    txtStoreDataView.setOnClickListener(null);
    txtStoreDataView = null;
    txtMoneyOffView.setOnClickListener(null);
    txtMoneyOffView = null;
    txtPinkageView.setOnClickListener(null);
    txtPinkageView = null;

    this.target = null;
  }
}
