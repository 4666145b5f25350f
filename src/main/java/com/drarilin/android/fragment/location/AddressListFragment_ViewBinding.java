/*
 * Binds the fragment's RecyclerView (id mRecyclerView) and TextView (id mTxtNewAddress) from the
 * source view as required views of those types, and on unbind nulls both and drops the target, so
 * a repeat call fails.
 */
package com.drarilin.android.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class AddressListFragment_ViewBinding<T extends AddressListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtNewAddress = Utils.findRequiredViewAsType(source, R.id.mTxtNewAddress, "field 'mTxtNewAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTxtNewAddress = null;

    this.target = null;
  }
}
