/*
 * Wires the four views of a comment row into a CommentPlazaViewHolder by id. The constructor looks
 * each view up under source through findRequiredViewAsType, which throws if the view is missing or
 * has another type. unbind sets the fields back to null and drops the holder.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

import io.techery.properratingbar.ProperRatingBar;

public class CommentPlazaAdapter$CommentPlazaViewHolder_ViewBinding<T extends CommentPlazaAdapter.CommentPlazaViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentPlazaAdapter$CommentPlazaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", ProperRatingBar.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.mTxtDate, "field 'mTxtDate'", TextView.class);
    target.mTxtComment = Utils.findRequiredViewAsType(source, R.id.mTxtComment, "field 'mTxtComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mRatingBar = null;
    target.mTxtDate = null;
    target.mTxtComment = null;

    this.target = null;
  }
}
