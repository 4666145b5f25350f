/*
 * Looks up the five views of a product comment row by id and stores them in the holder's fields,
 * then clears them on unbind. The lookups throw if a view is missing or is not of the requested
 * class, such as SimpleDraweeView or ProperRatingBar. A second unbind throws
 * IllegalStateException, because the first one nulls the target.
 */
package com.drarilin.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import io.techery.properratingbar.ProperRatingBar;

public class GoodDetailAdapter$CommentViewHolder_ViewBinding<T extends GoodDetailAdapter.CommentViewHolder> implements Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public GoodDetailAdapter$CommentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.mTxtName, "field 'mTxtName'", TextView.class);
    // The rating bar is cast to the library's ProperRatingBar type, so the layout must use that
    // widget.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", ProperRatingBar.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.mTxtDate, "field 'mTxtDate'", TextView.class);
    target.mTxtComment = Utils.findRequiredViewAsType(source, R.id.mTxtComment, "field 'mTxtComment'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTxtName = null;
    target.mRatingBar = null;
    target.mTxtDate = null;
    target.mTxtComment = null;

    // Nulling target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
