/*
 * Connects the identity-card fragment to its layout. The constructor finds each required view by
 * id in the source view and writes it into the fragment's field, and unbind writes null into every
 * one of those fields. The name field is filled from the view whose id is mETxtWeightKg.
 */
package com.drarilin.android.fragment.authorization;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class IdCardVerifyFragment_ViewBinding<T extends IdCardVerifyFragment> implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind.
   */
  protected T target;

  /**
   * Must run on the main thread. Each lookup throws if the view is missing or of another type,
   * with a message that names the field. A layout that drops one of these ids therefore fails at
   * bind time rather than later.
   */
  @android.support.annotation.UiThread
  public IdCardVerifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mETxtName = Utils.findRequiredViewAsType(source, R.id.mETxtWeightKg, "field 'mETxtName'", EditText.class);
    target.mETxtIdCard = Utils.findRequiredViewAsType(source, R.id.mETxtIdCard, "field 'mETxtIdCard'", EditText.class);
    target.mTxtIdFrontTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdFrontTip, "field 'mTxtIdFrontTip'", TextView.class);
    target.mImgIdCardFront = Utils.findRequiredViewAsType(source, R.id.mImgIdCardFront, "field 'mImgIdCardFront'", SimpleDraweeView.class);
    target.mTxtIdBackTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdBackTip, "field 'mTxtIdBackTip'", TextView.class);
    target.mImgIdCardBack = Utils.findRequiredViewAsType(source, R.id.mImgIdCardBack, "field 'mImgIdCardBack'", SimpleDraweeView.class);
    target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.mTxtCommit, "field 'mTxtCommit'", TextView.class);
    target.mTxtUserInfoTip = Utils.findRequiredViewAsType(source, R.id.mTxtUserInfoTip, "field 'mTxtUserInfoTip'", TextView.class);
    target.mLabelRejectReason = Utils.findRequiredViewAsType(source, R.id.mLabelRejectReason, "field 'mLabelRejectReason'", LabelView.class);
    target.mTxtNameTip = Utils.findRequiredViewAsType(source, R.id.mTxtNameTip, "field 'mTxtNameTip'", TextView.class);
    target.mTxtIdCardTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdCardTip, "field 'mTxtIdCardTip'", TextView.class);
    target.mTxtIdHandTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdHandTip, "field 'mTxtIdHandTip'", TextView.class);
    target.mImgIdCardHand = Utils.findRequiredViewAsType(source, R.id.mImgIdCardHand, "field 'mImgIdCardHand'", SimpleDraweeView.class);
  }

  /**
   * Clears the fields so the fragment no longer refers to views that are gone. target is set to
   * null last, so a second call finds it null and throws.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mETxtName = null;
    target.mETxtIdCard = null;
    target.mTxtIdFrontTip = null;
    target.mImgIdCardFront = null;
    target.mTxtIdBackTip = null;
    target.mImgIdCardBack = null;
    target.mTxtCommit = null;
    target.mTxtUserInfoTip = null;
    target.mLabelRejectReason = null;
    target.mTxtNameTip = null;
    target.mTxtIdCardTip = null;
    target.mTxtIdHandTip = null;
    target.mImgIdCardHand = null;

    this.target = null;
  }
}
