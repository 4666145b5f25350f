/*
 * Binds the ConvenientBanner of an AdViewHolder by id and releases it on unbind. unbind works only
 * once: it nulls target, and a second call throws IllegalStateException.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drarilin.android.R;

public class ShopAdapter$AdViewHolder_ViewBinding<T extends ShopAdapter.AdViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAdapter$AdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the cell layout lacks mConvenientBanner or that view is not a ConvenientBanner.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConvenientBanner = null;

    this.target = null;
  }
}
