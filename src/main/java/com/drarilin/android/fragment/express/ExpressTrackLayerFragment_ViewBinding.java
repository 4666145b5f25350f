/*
 * Looks up the required LinearLayout with id mLayerContainer in the given source view and stores
 * it on the target fragment, then clears that field again on unbind.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ExpressTrackLayerFragment_ViewBinding<T extends ExpressTrackLayerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressTrackLayerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayerContainer = Utils.findRequiredViewAsType(source, R.id.mLayerContainer, "field 'mLayerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayerContainer = null;

    this.target = null;
  }
}
