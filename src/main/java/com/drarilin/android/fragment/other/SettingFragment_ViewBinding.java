/*
 * Links SettingFragment's ten view fields to views in the inflated layout and releases them again.
 * The constructor looks up each id under source and casts it to the field's type.
 * findRequiredViewAsType throws if the id is absent or has another type, and the quoted field name
 * appears in that error. unbind nulls every field and then its own target reference. The fields
 * are package-private, so this class must stay in the fragment's package.
 */
package com.drarilin.android.fragment.other;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xiaogui_set = Utils.findRequiredViewAsType(source, R.id.xiaogui_set, "field 'xiaogui_set'", TextView.class);
    target.mLayerAddressManager = Utils.findRequiredViewAsType(source, R.id.mLayerAddressManager, "field 'mLayerAddressManager'", TextView.class);
    target.mLayerLogout = Utils.findRequiredViewAsType(source, R.id.mLayerLogout, "field 'mLayerLogout'", TextView.class);
    target.mTxtAppHelp = Utils.findRequiredViewAsType(source, R.id.mTxtAppHelp, "field 'mTxtAppHelp'", TextView.class);
    target.mTxtAppLimit = Utils.findRequiredViewAsType(source, R.id.mTxtAppLimit, "field 'mTxtAppLimit'", TextView.class);
    target.mTxtAboutApp = Utils.findRequiredViewAsType(source, R.id.mTxtAboutApp, "field 'mTxtAboutApp'", TextView.class);
    target.mTxtCallUs = Utils.findRequiredViewAsType(source, R.id.mTxtCallUs, "field 'mTxtCallUs'", TextView.class);
    target.mLayerPushSwitch = Utils.findRequiredViewAsType(source, R.id.mLayerPushSwitch, "field 'mLayerPushSwitch'", SwitchCompat.class);
    target.mLayerReceiverManager = Utils.findRequiredViewAsType(source, R.id.mLayerReceiverManager, "field 'mLayerReceiverManager'", TextView.class);
    target.mLayerCommonRouter = Utils.findRequiredViewAsType(source, R.id.mLayerCommonRouter, "field 'mLayerCommonRouter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xiaogui_set = null;
    target.mLayerAddressManager = null;
    target.mLayerLogout = null;
    target.mTxtAppHelp = null;
    target.mTxtAppLimit = null;
    target.mTxtAboutApp = null;
    target.mTxtCallUs = null;
    target.mLayerPushSwitch = null;
    target.mLayerReceiverManager = null;
    target.mLayerCommonRouter = null;

    // Clearing target last makes the check above the guard against repeated calls.
    this.target = null;
  }
}
