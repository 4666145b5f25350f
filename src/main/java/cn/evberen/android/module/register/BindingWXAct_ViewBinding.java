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

import cn.evberen.android.view.XCRoundImageView;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of BindingWXAct (binding code of the kind ButterKnife generates).
 */
public class BindingWXAct_ViewBinding<T extends BindingWXAct> implements Unbinder {
  protected T target;

  private View viewRightText;

  private View viewBtnbinding;

  private View viewImgcamera;

  private View viewTxtbindingwx;

  @UiThread
  public BindingWXAct_ViewBinding(final T target, View source) {
    this.target = target;

    // txtBindingWx is both a field and a click view, and the later lookup returns the same view.
    target.txtBindingWx = Utils.findRequiredViewAsType(source, R.id.txtBindingWx, "field 'txtBindingWx'", TextView.class);
    // Throws IllegalStateException if the id is missing or the view is not an EditText.
    target.txtBindAccout = Utils.findRequiredViewAsType(source, R.id.txtBindAccout, "field 'txtBindAccout'", EditText.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.imgUserIcon, "field 'imgUserIcon'", XCRoundImageView.class);
    View view;
    // right_text and btnBinding are bound only for clicks and have no field on the target.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    viewRightText = view;
    // All four listeners call onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBinding, "method 'onViewClicked'");
    viewBtnbinding = view;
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
    view = Utils.findRequiredView(source, R.id.txtBindingWx, "method 'onViewClicked'");
    viewTxtbindingwx = view;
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
    // A second unbind fails here, because this.target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBindingWx = null;
    target.txtBindAccout = null;
    target.imgCamera = null;
    target.imgUserIcon = null;

    // The listener captures target, so clearing it lets the activity be collected.
    viewRightText.setOnClickListener(null);
    viewRightText = null;

    viewBtnbinding.setOnClickListener(null);
    viewBtnbinding = null;

    viewImgcamera.setOnClickListener(null);
    viewImgcamera = null;

    viewTxtbindingwx.setOnClickListener(null);
    viewTxtbindingwx = null;

    this.target = null;
  }
}
