package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the annotated views of ReflectingFragment (binding code of the kind ButterKnife generates).
 */
public class ReflectingFragment_ViewBinding<T extends ReflectingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReflectingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // All three views are required. A missing id or a wrong view type throws while binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mWalletDetailNone must be an AutoLinearLayout in the layout, and mSwipeToLoadLayout a
    // SwipyRefreshLayout.
    target.mWalletDetailNone = Utils.findRequiredViewAsType(source, R.id.mWalletDetailNone, "field 'mWalletDetailNone'", AutoLinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mWalletDetailNone = null;
    target.mSwipeToLoadLayout = null;

    // Clearing the target last marks the bindings as cleared for the check above.
    this.target = null;
  }
}
