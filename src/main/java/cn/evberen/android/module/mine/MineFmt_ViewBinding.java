package cn.evberen.android.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of MineFmt (binding code of the kind ButterKnife generates).
 */
public class MineFmt_ViewBinding<T extends MineFmt> implements Unbinder {
  protected T target;

  private View viewImgSetting;

  private View viewNormalDeliv;

  private View viewImgAvatar;

  private View viewImgAutoallot;

  private View viewTxtSend;

  private View viewTxtOrder;

  private View viewTxtReceiving;

  private View viewRlCoupon;

  private View viewRlIntegral;

  private View viewRlDeduction;

  private View viewRlManageAddress;

  private View viewRlMystore;

  private View viewRlAccountBook;

  private View viewRlPromotion;

  private View viewRlCollection;

  private View viewRlFootprint;

  private View viewRlSecurityCenter;

  private View viewRlCallCenter;

  private View viewTxtArea;

  private View viewTxtUserName;

  private View viewTxtUserProfile;

  private View viewImgMessageBar;

  private View viewImgSettingBar;

  /**
   * target is final so all twenty-three anonymous listeners can capture it. The constructor binds
   * seventeen fields and then twenty-three click targets. Every lookup is required, so the first
   * id missing from source throws IllegalStateException and stops construction.
   */
  @UiThread
  public MineFmt_ViewBinding(final T target, View source) {
    this.target = target;

    // normal_deliv, img_avatar, img_autoAllot, txt_area, txt_user_name, txt_user_profile,
    // rl_account_book and rl_promotion are each both a field and a click target. For each, the two
    // lookups return the same view.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtUserProfile = Utils.findRequiredViewAsType(source, R.id.txt_user_profile, "field 'txtUserProfile'", TextView.class);
    // img_message is only a field, with no listener. Taps are handled on img_message_bar, which
    // has a listener but no field.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    // tv_myStore and mine_store are only fields. Clicks for that row are taken by rl_myStore
    // below.
    target.tvMyStore = Utils.findRequiredViewAsType(source, R.id.tv_myStore, "field 'tvMyStore'", TextView.class);
    target.mineStore = Utils.findRequiredViewAsType(source, R.id.mine_store, "field 'mineStore'", TextView.class);
    target.txtDelivType = Utils.findRequiredViewAsType(source, R.id.txt_deliv_type, "field 'txtDelivType'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.normalDeliv = Utils.findRequiredViewAsType(source, R.id.normal_deliv, "field 'normalDeliv'", RelativeLayout.class);
    target.mineView = Utils.findRequiredViewAsType(source, R.id.mineView, "field 'mineView'", LinearLayout.class);
    // The field cbAutoAllot is typed ImageView and bound to img_autoAllot. If a view of another
    // class sits under that id, this lookup throws. viewImgAutoallot below holds the same view.
    target.cbAutoAllot = Utils.findRequiredViewAsType(source, R.id.img_autoAllot, "field 'cbAutoAllot'", ImageView.class);
    target.rlAccountBook = Utils.findRequiredViewAsType(source, R.id.rl_account_book, "field 'rlAccountBook'", RelativeLayout.class);
    target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    viewImgSetting = view;
    // All twenty-three listeners call onViewClicked with the tapped view, so that one method tells
    // every target apart by id. A target added here also needs handling there, or its taps do
    // nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_deliv, "method 'onViewClicked'");
    viewNormalDeliv = view;
    // The debounce gate is shared. After a tap on any target, taps on the others are dropped until
    // the main thread runs the posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "method 'onViewClicked'");
    viewImgAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_autoAllot, "method 'onViewClicked'");
    viewImgAutoallot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onViewClicked'");
    viewTxtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order, "method 'onViewClicked'");
    viewTxtOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receiving, "method 'onViewClicked'");
    viewTxtReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral, "method 'onViewClicked'");
    viewRlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deduction, "method 'onViewClicked'");
    viewRlDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manage_address, "method 'onViewClicked'");
    viewRlManageAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myStore, "method 'onViewClicked'");
    viewRlMystore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_book, "method 'onViewClicked'");
    viewRlAccountBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_promotion, "method 'onViewClicked'");
    viewRlPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
    viewRlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_footprint, "method 'onViewClicked'");
    viewRlFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security_center, "method 'onViewClicked'");
    viewRlSecurityCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_center, "method 'onViewClicked'");
    viewRlCallCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_area, "method 'onViewClicked'");
    viewTxtArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_name, "method 'onViewClicked'");
    viewTxtUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_profile, "method 'onViewClicked'");
    viewTxtUserProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message_bar, "method 'onViewClicked'");
    viewImgMessageBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_setting_bar and img_setting are separate ids that both reach onViewClicked. Only the id
    // tells the handler which one was tapped.
    view = Utils.findRequiredView(source, R.id.img_setting_bar, "method 'onViewClicked'");
    viewImgSettingBar = view;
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
    // this.target is nulled last, so a second unbind reaches here with null and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtUserName = null;
    target.imgAvatar = null;
    target.txtUserProfile = null;
    target.imgMessage = null;
    target.tvCouponNumber = null;
    target.tvIntegralNumber = null;
    target.tvWallet = null;
    target.tvMyStore = null;
    target.mineStore = null;
    target.txtDelivType = null;
    target.txtArea = null;
    target.normalDeliv = null;
    target.mineView = null;
    target.cbAutoAllot = null;
    target.rlAccountBook = null;
    target.rlPromotion = null;
    target.imgBg = null;

    // Each listener's closure holds target. Clearing all twenty-three means a view kept elsewhere
    // no longer keeps the fragment reachable. The order between clearing fields and clearing
    // listeners has no effect, since neither step reads the other.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;

    viewNormalDeliv.setOnClickListener(null);
    viewNormalDeliv = null;

    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;

    viewImgAutoallot.setOnClickListener(null);
    viewImgAutoallot = null;

    viewTxtSend.setOnClickListener(null);
    viewTxtSend = null;

    viewTxtOrder.setOnClickListener(null);
    viewTxtOrder = null;

    viewTxtReceiving.setOnClickListener(null);
    viewTxtReceiving = null;

    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;

    viewRlIntegral.setOnClickListener(null);
    viewRlIntegral = null;

    viewRlDeduction.setOnClickListener(null);
    viewRlDeduction = null;

    viewRlManageAddress.setOnClickListener(null);
    viewRlManageAddress = null;

    viewRlMystore.setOnClickListener(null);
    viewRlMystore = null;

    viewRlAccountBook.setOnClickListener(null);
    viewRlAccountBook = null;

    viewRlPromotion.setOnClickListener(null);
    viewRlPromotion = null;

    viewRlCollection.setOnClickListener(null);
    viewRlCollection = null;

    viewRlFootprint.setOnClickListener(null);
    viewRlFootprint = null;

    viewRlSecurityCenter.setOnClickListener(null);
    viewRlSecurityCenter = null;

    viewRlCallCenter.setOnClickListener(null);
    viewRlCallCenter = null;

    viewTxtArea.setOnClickListener(null);
    viewTxtArea = null;

    viewTxtUserName.setOnClickListener(null);
    viewTxtUserName = null;

    viewTxtUserProfile.setOnClickListener(null);
    viewTxtUserProfile = null;

    viewImgMessageBar.setOnClickListener(null);
    viewImgMessageBar = null;

    viewImgSettingBar.setOnClickListener(null);
    viewImgSettingBar = null;

    this.target = null;
  }
}
