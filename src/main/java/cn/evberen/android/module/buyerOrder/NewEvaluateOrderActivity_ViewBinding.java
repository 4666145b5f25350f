package cn.evberen.android.module.buyerOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views and click handlers of NewEvaluateOrderActivity (binding code of the kind ButterKnife generates).
 */
public class NewEvaluateOrderActivity_ViewBinding<T extends NewEvaluateOrderActivity> implements Unbinder {
  protected T target;

  private View viewMtitleback;

  private View viewMsubmit;

  @UiThread
  public NewEvaluateOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    // mTitleBack and mSubmit are bound both as fields and as click targets. Both clicks go to one
    // onViewClick, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.mTitleBack, "method 'onViewClick'");
    viewMtitleback = view;
    // The debouncing listener drops a repeated click in the same frame, so one tap on submit calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSubmit, "method 'onViewClick'");
    viewMsubmit = view;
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mSubmit = null;
    target.mRecyclerView = null;

    // Each click view must lose its listener here, or it would keep calling onViewClick on an
    // unbound target.
    viewMtitleback.setOnClickListener(null);
    viewMtitleback = null;

    viewMsubmit.setOnClickListener(null);
    viewMsubmit = null;

    this.target = null;
  }
}
