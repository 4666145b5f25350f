/*
 * Binds the six profile views of a PersonalCenterFragment to its fields by resource id, and nulls
 * them again on unbind. The declared types, including SimpleDraweeView and ProperRatingBar, must
 * match the layout's views or binding fails at once. The target reference is the only state, so a
 * second unbind throws IllegalStateException.
 */
package com.drarilin.android.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import io.techery.properratingbar.ProperRatingBar;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If the view with this id were not a SimpleDraweeView, or were absent, this call would throw
    // with an error naming field 'mImgIcon'.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.mTxtNickName, "field 'mTxtNickName'", TextView.class);
    target.mTxTCourierType = Utils.findRequiredViewAsType(source, R.id.mTxTCourierType, "field 'mTxTCourierType'", TextView.class);
    target.mTxtPhoneNum = Utils.findRequiredViewAsType(source, R.id.mTxtPhoneNum, "field 'mTxtPhoneNum'", TextView.class);
    target.mLayerInfoDetail = Utils.findRequiredViewAsType(source, R.id.mLayerInfoDetail, "field 'mLayerInfoDetail'", RelativeLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", ProperRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTxtNickName = null;
    target.mTxTCourierType = null;
    target.mTxtPhoneNum = null;
    target.mLayerInfoDetail = null;
    target.mRatingBar = null;

    // Dropping the target reference last lets the fragment be collected and marks the binding as
    // cleared.
    this.target = null;
  }
}
