/*
 * Binds the phone login fragment's nine view fields. The constructor finds each view by id in the
 * source view and assigns it, and unbind sets every one back to null.
 */
package com.drarilin.android.fragment.authorization;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class PhoneAuthorizationFragment_ViewBinding<T extends PhoneAuthorizationFragment> implements Unbinder {
  /**
   * Fragment receiving the views. It is null once unbind has run.
   */
  protected T target;

  /**
   * Runs on the main thread. A missing view, or one of the wrong type, throws with the quoted
   * field name in the message, so the layout and the fragment must keep the same ids.
   */
  @android.support.annotation.UiThread
  public PhoneAuthorizationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.mImgLogo, "field 'mImgLogo'", ImageView.class);
    target.mTxtObtainCheckCode = Utils.findRequiredViewAsType(source, R.id.mTxtObtainCheckCode, "field 'mTxtObtainCheckCode'", TextView.class);
    target.mLayerContent = Utils.findRequiredViewAsType(source, R.id.mLayerContent, "field 'mLayerContent'", LinearLayout.class);
    target.mLayerTip = Utils.findRequiredViewAsType(source, R.id.mLayerTip, "field 'mLayerTip'", LinearLayout.class);
    target.mTxtLogin = Utils.findRequiredViewAsType(source, R.id.mTxtLogin, "field 'mTxtLogin'", TextView.class);
    target.mETxtPhone = Utils.findRequiredViewAsType(source, R.id.mETxtPhone, "field 'mETxtPhone'", EditText.class);
    target.mETxtCheckCode = Utils.findRequiredViewAsType(source, R.id.mETxtCheckCode, "field 'mETxtCheckCode'", EditText.class);
    target.mCheckBoxLimit = Utils.findRequiredViewAsType(source, R.id.mCheckBoxLimit, "field 'mCheckBoxLimit'", AppCompatCheckBox.class);
    target.mTxtRegisterLimit = Utils.findRequiredViewAsType(source, R.id.mTxtRegisterLimit, "field 'mTxtRegisterLimit'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared only after all fields
   * are nulled.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgLogo = null;
    target.mTxtObtainCheckCode = null;
    target.mLayerContent = null;
    target.mLayerTip = null;
    target.mTxtLogin = null;
    target.mETxtPhone = null;
    target.mETxtCheckCode = null;
    target.mCheckBoxLimit = null;
    target.mTxtRegisterLimit = null;

    this.target = null;
  }
}
