/*
 * Fills the three bound fields of AccountHeaderView from a source view and clears them again on
 * unbind, the per-class binding that ButterKnife.bind uses for that view.
 */
package com.drarilin.android.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

public class AccountHeaderView_ViewBinding<T extends AccountHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public AccountHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the stated type, so
    // the layout must contain all three views.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.mTxtName, "field 'mTxtName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.mTxtPhone, "field 'mTxtPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op; target is nulled last and serves as that
    // marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTxtName = null;
    target.mTxtPhone = null;

    this.target = null;
  }
}
