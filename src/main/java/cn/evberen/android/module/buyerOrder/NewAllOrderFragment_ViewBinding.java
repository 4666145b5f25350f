package cn.evberen.android.module.buyerOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views of NewAllOrderFragment (binding code of the kind ButterKnife generates).
 */
public class NewAllOrderFragment_ViewBinding<T extends NewAllOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewAllOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.mRecyclerView is missing from source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. After unbind mRecyclerView is null, so the fragment must not use it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
