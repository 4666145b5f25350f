package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of TipDetailActivity (binding code of the kind ButterKnife generates).
 */
public class TipDetailActivity_ViewBinding<T extends TipDetailActivity> implements Unbinder {
  protected T target;

  private View viewMtitleback;

  @UiThread
  public TipDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.detailTip = Utils.findRequiredViewAsType(source, R.id.detail_tip, "field 'detailTip'", TextView.class);
    View view;
    // The same view is looked up again for its click. DebouncingOnClickListener drops clicks that
    // follow before the next frame.
    view = Utils.findRequiredView(source, R.id.mTitleBack, "method 'onViewClicked'");
    viewMtitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.detailTip = null;

    // The listener is cleared before the view reference is dropped, so a later click cannot reach
    // the unbound target.
    viewMtitleback.setOnClickListener(null);
    viewMtitleback = null;

    this.target = null;
  }
}
