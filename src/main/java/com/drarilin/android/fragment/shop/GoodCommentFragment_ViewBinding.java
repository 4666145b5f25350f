/*
 * Looks up the five views of the product comment form in an inflated layout and assigns them to
 * the fragment's fields, then clears them on unbind. Each lookup throws if its id is missing or
 * the view has a different type. unbind sets every field and the target to null, so calling it a
 * second time throws.
 */
package com.drarilin.android.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import io.techery.properratingbar.ProperRatingBar;

public class GoodCommentFragment_ViewBinding<T extends GoodCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order. If one id fails, the constructor stops and the fields assigned
    // before it stay set.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTxtGoodName = Utils.findRequiredViewAsType(source, R.id.mTxtGoodName, "field 'mTxtGoodName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", ProperRatingBar.class);
    target.mETxtComment = Utils.findRequiredViewAsType(source, R.id.mETxtComment, "field 'mETxtComment'", EditText.class);
    target.mTxtCommentProduct = Utils.findRequiredViewAsType(source, R.id.mTxtCommentProduct, "field 'mTxtCommentProduct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTxtGoodName = null;
    target.mRatingBar = null;
    target.mETxtComment = null;
    target.mTxtCommentProduct = null;

    // Clearing the target drops the reference to the fragment and arms the guard above for any
    // later call.
    this.target = null;
  }
}
