/*
 * Fills the nineteen bound view fields of CompanyVerifyFragment from its inflated layout and nulls
 * them on unbind; this is the per-class binding ButterKnife uses for that fragment.
 */
package com.drarilin.android.fragment.authorization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class CompanyVerifyFragment_ViewBinding<T extends CompanyVerifyFragment> implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public CompanyVerifyFragment_ViewBinding(T target, View source) {
    // Stored first so that unbind can later reach the same fragment.
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the stated type, so
    // the fragment's layout must hold all nineteen views; the quoted field name appears in that
    // error.
    target.mTxtUserInfoTip = Utils.findRequiredViewAsType(source, R.id.mTxtUserInfoTip, "field 'mTxtUserInfoTip'", TextView.class);
    target.mLabelRejectReason = Utils.findRequiredViewAsType(source, R.id.mLabelRejectReason, "field 'mLabelRejectReason'", LabelView.class);
    target.mTxtNameTip = Utils.findRequiredViewAsType(source, R.id.mTxtNameTip, "field 'mTxtNameTip'", TextView.class);
    // mETxtName is filled from the view with id mETxtWeightKg, matching the @BindView on that
    // field, so the name input must carry that id in the layout.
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
    target.mTxtBusinessLicenceTip = Utils.findRequiredViewAsType(source, R.id.mTxtBusinessLicenceTip, "field 'mTxtBusinessLicenceTip'", TextView.class);
    target.mImgBusinessLicenceExample = Utils.findRequiredViewAsType(source, R.id.mImgBusinessLicenceExample, "field 'mImgBusinessLicenceExample'", ImageView.class);
    target.mTxtBusinessLicence = Utils.findRequiredViewAsType(source, R.id.mTxtBusinessLicence, "field 'mTxtBusinessLicence'", TextView.class);
    target.mImgBusinessLicence = Utils.findRequiredViewAsType(source, R.id.mImgBusinessLicence, "field 'mImgBusinessLicence'", SimpleDraweeView.class);
    // All fields are assigned in this constructor, so the fragment's views are usable as soon as
    // binding returns.
    target.mTxtCommit = Utils.findRequiredViewAsType(source, R.id.mTxtCommit, "field 'mTxtCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the old view tree; any use after this
    // sees null.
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
    target.mTxtBusinessLicenceTip = null;
    target.mImgBusinessLicenceExample = null;
    target.mTxtBusinessLicence = null;
    target.mImgBusinessLicence = null;
    target.mTxtCommit = null;

    // Cleared last so that the guard above fires on the next call.
    this.target = null;
  }
}
