/*
 * Looks up the seven views of the product header row by id, including the quantity control, and
 * assigns them to the holder's fields; unbind nulls them and then the target. The lookups throw
 * when a view is missing or has another class, so the header layout must contain every one of
 * these ids. unbind only clears field references; listeners that the holder's constructor attaches
 * stay on the views. Calling unbind twice throws IllegalStateException.
 */
package com.drarilin.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.component.NumberControlView;

public class GoodDetailAdapter$HeaderViewHolder_ViewBinding<T extends GoodDetailAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public GoodDetailAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.mTxtPrice, "field 'mTxtPrice'", TextView.class);
    target.mTxtGoodDescription = Utils.findRequiredViewAsType(source, R.id.mTxtGoodDescription, "field 'mTxtGoodDescription'", TextView.class);
    target.mTxtGoToShop = Utils.findRequiredViewAsType(source, R.id.mTxtGoToShop, "field 'mTxtGoToShop'", TextView.class);
    // The class check requires the app's NumberControlView in the layout, not a plain view.
    target.mNumberControlView = Utils.findRequiredViewAsType(source, R.id.mNumberControlView, "field 'mNumberControlView'", NumberControlView.class);
    target.mTxtEmptyComment = Utils.findRequiredViewAsType(source, R.id.mTxtEmptyComment, "field 'mTxtEmptyComment'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTxtTitle = null;
    target.mTxtPrice = null;
    target.mTxtGoodDescription = null;
    target.mTxtGoToShop = null;
    target.mNumberControlView = null;
    target.mTxtEmptyComment = null;

    // Once target is null, any later unbind fails the check above.
    this.target = null;
  }
}
