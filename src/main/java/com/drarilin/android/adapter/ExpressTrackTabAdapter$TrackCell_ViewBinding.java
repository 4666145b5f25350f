/*
 * Binds the eight view fields of a track cell to the child views of the row layout, looking each
 * up by id, and clears them again on unbind. The constructor fills every field from the source
 * view; ButterKnife's Utils lookups throw when a view with that id is absent, and the typed
 * variants also check the view's class. unbind may run once per binding: it nulls the fields and
 * the target, so a second call finds target null and throws IllegalStateException.
 */
package com.drarilin.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ExpressTrackTabAdapter$TrackCell_ViewBinding<T extends ExpressTrackTabAdapter.TrackCell> implements Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public ExpressTrackTabAdapter$TrackCell_ViewBinding(T target, View source) {
    this.target = target;

    // Plain View lookups need no cast; the rows below are checked against the field's declared
    // widget type.
    target.mLayerTop = Utils.findRequiredView(source, R.id.mLayerTop, "field 'mLayerTop'");
    target.mLayerVerticalLine = Utils.findRequiredView(source, R.id.mLayerVerticalLine, "field 'mLayerVerticalLine'");
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.mTxtDate, "field 'mTxtDate'", TextView.class);
    target.mImgDotCurrent = Utils.findRequiredViewAsType(source, R.id.mImgDotCurrent, "field 'mImgDotCurrent'", ImageView.class);
    target.mImgDotDray = Utils.findRequiredViewAsType(source, R.id.mImgDotDray, "field 'mImgDotDray'", ImageView.class);
    target.mLayerLine = Utils.findRequiredViewAsType(source, R.id.mLayerLine, "field 'mLayerLine'", FrameLayout.class);
    target.mTxtAction = Utils.findRequiredViewAsType(source, R.id.mTxtAction, "field 'mTxtAction'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.mTxtTime, "field 'mTxtTime'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayerTop = null;
    target.mLayerVerticalLine = null;
    target.mTxtDate = null;
    target.mImgDotCurrent = null;
    target.mImgDotDray = null;
    target.mLayerLine = null;
    target.mTxtAction = null;
    target.mTxtTime = null;

    // Dropping the reference is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
