package cn.evberen.android.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of PromotionShareDialog (binding code of the kind ButterKnife generates).
 */
public class PromotionShareDialog_ViewBinding<T extends PromotionShareDialog> implements Unbinder {
  protected T target;

  private View viewShareWx;

  private View viewShareWxMoments;

  private View viewClose;

  @UiThread
  public PromotionShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.shareWx = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'shareWx'", TextView.class);
    target.shareWxMoments = Utils.findRequiredViewAsType(source, R.id.share_wx_moments, "field 'shareWxMoments'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'onViewClicked'");
    viewShareWx = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_moments, "method 'onViewClicked'");
    viewShareWxMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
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
    // Unbind may run only once; a second call throws. It clears the fields and listeners so the
    // dialog and its views can be freed.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareWx = null;
    target.shareWxMoments = null;
    target.close = null;

    viewShareWx.setOnClickListener(null);
    viewShareWx = null;

    viewShareWxMoments.setOnClickListener(null);
    viewShareWxMoments = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
