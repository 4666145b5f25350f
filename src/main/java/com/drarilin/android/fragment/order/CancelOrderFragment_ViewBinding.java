/*
 * Fills the three view fields of a CancelOrderFragment from a source view by id. The required-view
 * helper throws if an id is missing or has the wrong type, and the quoted field name goes into
 * that error message. unbind nulls those fields and the stored target.
 */
package com.drarilin.android.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class CancelOrderFragment_ViewBinding<T extends CancelOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CancelOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayerReason = Utils.findRequiredViewAsType(source, R.id.mLayerReason, "field 'mLayerReason'", LinearLayout.class);
    target.mETxtFeedback = Utils.findRequiredViewAsType(source, R.id.mETxtFeedback, "field 'mETxtFeedback'", EditText.class);
    target.mTxtCancel = Utils.findRequiredViewAsType(source, R.id.mTxtCancel, "field 'mTxtCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayerReason = null;
    target.mETxtFeedback = null;
    target.mTxtCancel = null;

    this.target = null;
  }
}
