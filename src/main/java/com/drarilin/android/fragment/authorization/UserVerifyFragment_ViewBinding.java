/*
 * Binds the layout views of UserVerifyFragment into its fields and wires the back button, then
 * clears them on unbind. The constructor finds each view by id in the given root, failing if a
 * view is missing or has the wrong type, and stores it on the target. unbind nulls every field,
 * detaches the back button's click listener and drops the target, so it can run only once per
 * binding.
 */
package com.drarilin.android.fragment.authorization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class UserVerifyFragment_ViewBinding<T extends UserVerifyFragment> implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null.
   */
  protected T target;

  /**
   * The back button view is kept so unbind can remove the click listener it was given.
   */
  private View view2131757744;

  @UiThread
  public UserVerifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the view is absent or of the wrong
    // type.
    target.mTxtUserInfoTip = Utils.findRequiredViewAsType(source, R.id.mTxtUserInfoTip, "field 'mTxtUserInfoTip'", TextView.class);
    target.mLabelRejectReason = Utils.findRequiredViewAsType(source, R.id.mLabelRejectReason, "field 'mLabelRejectReason'", LabelView.class);
    target.mTxtNameTip = Utils.findRequiredViewAsType(source, R.id.mTxtNameTip, "field 'mTxtNameTip'", TextView.class);
    // The real-name field is bound to the view with id mETxtWeightKg, matching the annotation in
    // the fragment.
    target.mETxtName = Utils.findRequiredViewAsType(source, R.id.mETxtWeightKg, "field 'mETxtName'", EditText.class);
    target.mTxtIdCardTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdCardTip, "field 'mTxtIdCardTip'", TextView.class);
    target.mETxtIdCard = Utils.findRequiredViewAsType(source, R.id.mETxtIdCard, "field 'mETxtIdCard'", EditText.class);
    target.mTxtIdFrontTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdFrontTip, "field 'mTxtIdFrontTip'", TextView.class);
    target.mImgIdCardFrontExample = Utils.findRequiredViewAsType(source, R.id.mImgIdCardFrontExample, "field 'mImgIdCardFrontExample'", ImageView.class);
    target.mTxtTipIdCardFront = Utils.findRequiredViewAsType(source, R.id.mTxtTipIdCardFront, "field 'mTxtTipIdCardFront'", TextView.class);
    target.mImgIdCardFront = Utils.findRequiredViewAsType(source, R.id.mImgIdCardFront, "field 'mImgIdCardFront'", SimpleDraweeView.class);
    target.mTxtIdBackTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdBackTip, "field 'mTxtIdBackTip'", TextView.class);
    target.mImgIdCardBackExample = Utils.findRequiredViewAsType(source, R.id.mImgIdCardBackExample, "field 'mImgIdCardBackExample'", ImageView.class);
    target.mTxtTipIdCardBack = Utils.findRequiredViewAsType(source, R.id.mTxtTipIdCardBack, "field 'mTxtTipIdCardBack'", TextView.class);
    target.mImgIdCardBack = Utils.findRequiredViewAsType(source, R.id.mImgIdCardBack, "field 'mImgIdCardBack'", SimpleDraweeView.class);
    target.mTxtIdHandTip = Utils.findRequiredViewAsType(source, R.id.mTxtIdHandTip, "field 'mTxtIdHandTip'", TextView.class);
    target.mImgIdCardHandExample = Utils.findRequiredViewAsType(source, R.id.mImgIdCardHandExample, "field 'mImgIdCardHandExample'", ImageView.class);
    target.mTxtTipIdCardHand = Utils.findRequiredViewAsType(source, R.id.mTxtTipIdCardHand, "field 'mTxtTipIdCardHand'", TextView.class);
    target.mImgIdCardHand = Utils.findRequiredViewAsType(source, R.id.mImgIdCardHand, "field 'mImgIdCardHand'", SimpleDraweeView.class);
    target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.mTxtCommit, "field 'mTxtCommit'", TextView.class);
    // The back button needs both a field and a click handler, so it is found once, cast for the
    // field, and kept.
    view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
    target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", TextView.class);
    view2131757744 = view;
    // The debouncing listener drops taps that arrive too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mShenhe = Utils.findRequiredViewAsType(source, R.id.mShenhe, "field 'mShenhe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtUserInfoTip = null;
    target.mLabelRejectReason = null;
    target.mTxtNameTip = null;
    target.mETxtName = null;
    target.mTxtIdCardTip = null;
    target.mETxtIdCard = null;
    target.mTxtIdFrontTip = null;
    target.mImgIdCardFrontExample = null;
    target.mTxtTipIdCardFront = null;
    target.mImgIdCardFront = null;
    target.mTxtIdBackTip = null;
    target.mImgIdCardBackExample = null;
    target.mTxtTipIdCardBack = null;
    target.mImgIdCardBack = null;
    target.mTxtIdHandTip = null;
    target.mImgIdCardHandExample = null;
    target.mTxtTipIdCardHand = null;
    target.mImgIdCardHand = null;
    target.mTxtCommit = null;
    target.btnback = null;
    target.mShenhe = null;

    // Detaching the listener stops the view from holding a reference to the fragment after unbind.
    view2131757744.setOnClickListener(null);
    view2131757744 = null;

    this.target = null;
  }
}
