package cn.evberen.android.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of RegisterAct1 (binding code of the kind ButterKnife generates).
 */
public class RegisterAct1_ViewBinding<T extends RegisterAct1> implements Unbinder {
  protected T target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewImgClear;

  private View viewTxtgetcode;

  private View viewProtocolcheck;

  private View viewTxtprotocolagree;

  private View viewTxtprotocol;

  private View viewBtnregister;

  @UiThread
  public RegisterAct1_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view type differs. The
    // quoted string names the member in that message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // etPsw is bound as a field only, and no listener is attached to it.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.txtGetCode = Utils.findRequiredViewAsType(source, R.id.txtGetCode, "field 'txtGetCode'", TextView.class);
    target.protocolCheck = Utils.findRequiredViewAsType(source, R.id.protocolCheck, "field 'protocolCheck'", ImageView.class);
    target.txtProtocolAgree = Utils.findRequiredViewAsType(source, R.id.txtProtocolAgree, "field 'txtProtocolAgree'", TextView.class);
    target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.txtProtocol, "field 'txtProtocol'", TextView.class);
    View view;
    // Six of these views are also fields above, and the lookups return the same objects.
    // btnRegister is bound for its click only.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // All seven listeners call onViewClicked, which must branch on the view's id. Debouncing drops
    // a second click that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    viewImgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtGetCode, "method 'onViewClicked'");
    viewTxtgetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolCheck, "method 'onViewClicked'");
    viewProtocolcheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtProtocolAgree, "method 'onViewClicked'");
    viewTxtprotocolagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtProtocol, "method 'onViewClicked'");
    viewTxtprotocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
    viewBtnregister = view;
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
    // Calling unbind twice throws, because this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding views after unbind.
    target.imgBack = null;
    target.imgClear = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPsw = null;
    target.txtGetCode = null;
    target.protocolCheck = null;
    target.txtProtocolAgree = null;
    target.txtProtocol = null;

    // Each listener captures target, so removing it keeps the view from retaining the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;

    viewImgClear.setOnClickListener(null);
    viewImgClear = null;

    viewTxtgetcode.setOnClickListener(null);
    viewTxtgetcode = null;

    viewProtocolcheck.setOnClickListener(null);
    viewProtocolcheck = null;

    viewTxtprotocolagree.setOnClickListener(null);
    viewTxtprotocolagree = null;

    viewTxtprotocol.setOnClickListener(null);
    viewTxtprotocol = null;

    viewBtnregister.setOnClickListener(null);
    viewBtnregister = null;

    this.target = null;
  }
}
