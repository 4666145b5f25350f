package cn.evberen.android.module.personalInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evberen.android.view.XCRoundImageView;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of PersonalInfoAct (binding code of the kind ButterKnife generates).
 */
public class PersonalInfoAct_ViewBinding<T extends PersonalInfoAct> implements Unbinder {
  protected T target;

  /**
   * One field per clicked view, kept only so unbind can detach its listener.
   */
  private View viewRelativelayout2;

  private View viewImgcamera;

  private View viewBtnback;

  private View viewCertifiedCourier;

  private View viewRealnameAuth;

  private View viewAlertpwd;

  private View viewBindwx;

  @UiThread
  public PersonalInfoAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException if the id is missing or the view has another type,
    // so the layout must hold all twelve views. btnSave is bound as a field only and gets no
    // listener.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", TextView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.imgUserIcon, "field 'imgUserIcon'", XCRoundImageView.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.certifiedCourier = Utils.findRequiredViewAsType(source, R.id.certified_courier, "field 'certifiedCourier'", TextView.class);
    target.realnameAuth = Utils.findRequiredViewAsType(source, R.id.realname_auth, "field 'realnameAuth'", TextView.class);
    target.alertPwd = Utils.findRequiredViewAsType(source, R.id.alertPwd, "field 'alertPwd'", TextView.class);
    target.bindWx = Utils.findRequiredViewAsType(source, R.id.bindWx, "field 'bindWx'", TextView.class);
    target.btnback = Utils.findRequiredViewAsType(source, R.id.btnback, "field 'btnback'", TextView.class);
    // relativeLayout2 is looked up again below for its click, and both lookups refer to the same
    // view.
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    View view;
    // Seven views share onViewClicked, which must branch on the clicked view's id. The listeners
    // are debounced: a click that arrives before the main thread re-enables the shared flag is
    // dropped, so a rapid double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "method 'onViewClicked'");
    viewRelativelayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCamera, "method 'onViewClicked'");
    viewImgcamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnback, "method 'onViewClicked'");
    viewBtnback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certified_courier, "method 'onViewClicked'");
    viewCertifiedCourier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_auth, "method 'onViewClicked'");
    viewRealnameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alertPwd, "method 'onViewClicked'");
    viewAlertpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindWx, "method 'onViewClicked'");
    viewBindwx = view;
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
    // A second unbind throws here, since this.target is cleared only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding views after unbind.
    target.btnSave = null;
    target.imgUserIcon = null;
    target.imgCamera = null;
    target.name = null;
    target.phone = null;
    target.textTitle = null;
    target.certifiedCourier = null;
    target.realnameAuth = null;
    target.alertPwd = null;
    target.bindWx = null;
    target.btnback = null;
    target.relativeLayout2 = null;

    // Each anonymous listener captures target. Clearing it keeps the view from retaining the
    // activity.
    viewRelativelayout2.setOnClickListener(null);
    viewRelativelayout2 = null;

    viewImgcamera.setOnClickListener(null);
    viewImgcamera = null;

    viewBtnback.setOnClickListener(null);
    viewBtnback = null;

    viewCertifiedCourier.setOnClickListener(null);
    viewCertifiedCourier = null;

    viewRealnameAuth.setOnClickListener(null);
    viewRealnameAuth = null;

    viewAlertpwd.setOnClickListener(null);
    viewAlertpwd = null;

    viewBindwx.setOnClickListener(null);
    viewBindwx = null;

    this.target = null;
  }
}
