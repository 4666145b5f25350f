package cn.evberen.android.module.securityCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of ForgetSafePswAct (binding code of the kind ButterKnife generates).
 */
public class ForgetSafePswAct_ViewBinding<T extends ForgetSafePswAct> implements Unbinder {
  protected T target;

  private View viewMsubmitpassword;

  private View viewMgetcode;

  private View viewImgClear;

  @UiThread
  public ForgetSafePswAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException when an id is missing or the view has another type. The quoted
    // text names the member in that message.
    target.mETxtPhone = Utils.findRequiredViewAsType(source, R.id.mETxtPhone, "field 'mETxtPhone'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.mGetCode, "field 'mGetCode'", TextView.class);
    target.mSubmitPassword = Utils.findRequiredViewAsType(source, R.id.mSubmitPassword, "field 'mSubmitPassword'", TextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    View view;
    // mSubmitPassword, mGetCode and img_clear are also fields above, and these lookups return the
    // same views.
    view = Utils.findRequiredView(source, R.id.mSubmitPassword, "method 'onViewClick'");
    viewMsubmitpassword = view;
    // All three listeners call onViewClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGetCode, "method 'onViewClick'");
    viewMgetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClick'");
    viewImgClear = view;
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
    // A second unbind throws here, since this.target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mETxtPhone = null;
    target.mEditCode = null;
    target.mGetCode = null;
    target.mSubmitPassword = null;
    target.rlToolBar = null;
    target.imgClear = null;

    // The listener captures target, so removing it stops the view from retaining the activity.
    viewMsubmitpassword.setOnClickListener(null);
    viewMsubmitpassword = null;

    viewMgetcode.setOnClickListener(null);
    viewMgetcode = null;

    viewImgClear.setOnClickListener(null);
    viewImgClear = null;

    this.target = null;
  }
}
