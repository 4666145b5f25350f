/*
 * Binds StoreBranchListAct's RecyclerView and add button from a root view, sending debounced
 * button clicks to onViewClicked. unbind undoes all of this and may run only once.
 */
package cn.evberen.android.module.accountBook.StoreBranch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class StoreBranchListAct_ViewBinding<T extends StoreBranchListAct> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so that unbind can detach its click listener after the target's fields
   * have been cleared.
   */
  private View view2131757696;

  @UiThread
  public StoreBranchListAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvStoreBranch = Utils.findRequiredViewAsType(source, R.id.rv_store_branch, "field 'rvStoreBranch'", RecyclerView.class);
    // findRequiredView throws if the layout lacks this id, so a layout change surfaces here rather
    // than as a later null field.
    View view = Utils.findRequiredView(source, R.id.tv_to_add, "field 'rvToAdd' and method 'onViewClicked'");
    target.rvToAdd = Utils.castView(view, R.id.tv_to_add, "field 'rvToAdd'", TextView.class);
    view2131757696 = view;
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
    // A second unbind call fails fast, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStoreBranch = null;
    target.rvToAdd = null;

    view2131757696.setOnClickListener(null);
    view2131757696 = null;

    this.target = null;
  }
}
