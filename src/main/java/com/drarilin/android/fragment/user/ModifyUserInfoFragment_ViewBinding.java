/*
 * Attaches each of the ModifyUserInfoFragment's thirteen view fields to the view with the matching
 * id inside the source view, and detaches them again. The constructor assigns every field, and
 * unbind sets every field back to null and then drops the target, so the binding can be used for
 * only one bind–unbind cycle.
 */
package com.drarilin.android.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

public class ModifyUserInfoFragment_ViewBinding<T extends ModifyUserInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyUserInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // and the quoted field name appears in that error.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mETxtNickName = Utils.findRequiredViewAsType(source, R.id.mETxtNickName, "field 'mETxtNickName'", EditText.class);
    target.mTxtFemale = Utils.findRequiredViewAsType(source, R.id.mTxtFemale, "field 'mTxtFemale'", TextView.class);
    target.mTxtMan = Utils.findRequiredViewAsType(source, R.id.mTxtMan, "field 'mTxtMan'", TextView.class);
    target.mTxtArg = Utils.findRequiredViewAsType(source, R.id.mTxtArg, "field 'mTxtArg'", TextView.class);
    target.mTxtCheckPhone = Utils.findRequiredViewAsType(source, R.id.mTxtCheckPhone, "field 'mTxtCheckPhone'", TextView.class);
    target.mTxtCheckUserProfile = Utils.findRequiredViewAsType(source, R.id.mTxtCheckUserProfile, "field 'mTxtCheckUserProfile'", TextView.class);
    target.mLayerCheckIdCard = Utils.findRequiredViewAsType(source, R.id.mLayerCheckIdCard, "field 'mLayerCheckIdCard'", RelativeLayout.class);
    target.mTxtNickNameTip = Utils.findRequiredViewAsType(source, R.id.mTxtNickNameTip, "field 'mTxtNickNameTip'", TextView.class);
    target.mTxtArgTip = Utils.findRequiredViewAsType(source, R.id.mTxtArgTip, "field 'mTxtArgTip'", TextView.class);
    target.mTxtCourierType = Utils.findRequiredViewAsType(source, R.id.mTxtCourierType, "field 'mTxtCourierType'", TextView.class);
    target.mLayerCourierType = Utils.findRequiredViewAsType(source, R.id.mLayerCourierType, "field 'mLayerCourierType'", RelativeLayout.class);
    target.mTxtSave = Utils.findRequiredViewAsType(source, R.id.mTxtSave, "field 'mTxtSave'", TextView.class);
  }

  /**
   * Must be called on the same binding at most once; callers that override it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mETxtNickName = null;
    target.mTxtFemale = null;
    target.mTxtMan = null;
    target.mTxtArg = null;
    target.mTxtCheckPhone = null;
    target.mTxtCheckUserProfile = null;
    target.mLayerCheckIdCard = null;
    target.mTxtNickNameTip = null;
    target.mTxtArgTip = null;
    target.mTxtCourierType = null;
    target.mLayerCourierType = null;
    target.mTxtSave = null;

    // Clearing the reference lets the fragment be garbage-collected even while this binding object
    // is still referenced.
    this.target = null;
  }
}
