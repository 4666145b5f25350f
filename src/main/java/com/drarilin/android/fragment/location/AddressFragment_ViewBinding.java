/*
 * Looks up the six AddressFragment form views by id and assigns them to its fields;
 * ButterKnife.bind(this, parentView) in AddressFragment creates this binding. Every lookup is
 * required, so a missing id or a wrong view type throws when binding. unbind nulls those fields
 * and then the target, so a second unbind throws IllegalStateException.
 */
package com.drarilin.android.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The name field comes from the mETxtWeightKg id.
    target.mETxtName = Utils.findRequiredViewAsType(source, R.id.mETxtWeightKg, "field 'mETxtName'", EditText.class);
    target.mETxtPhone = Utils.findRequiredViewAsType(source, R.id.mETxtPhone, "field 'mETxtPhone'", EditText.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.mTxtLocation, "field 'mTxtLocation'", TextView.class);
    target.mETxtDetailLocation = Utils.findRequiredViewAsType(source, R.id.mETxtDetailLocation, "field 'mETxtDetailLocation'", EditText.class);
    target.mSwitchDefaultLocation = Utils.findRequiredViewAsType(source, R.id.mSwitchDefaultLocation, "field 'mSwitchDefaultLocation'", SwitchCompat.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.mSubmit, "field 'mSubmit'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mETxtName = null;
    target.mETxtPhone = null;
    target.mTxtLocation = null;
    target.mETxtDetailLocation = null;
    target.mSwitchDefaultLocation = null;
    target.mSubmit = null;

    this.target = null;
  }
}
