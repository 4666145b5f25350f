/*
 * Assigns the six views of the product list screen (filter label, filter arrow, filter layer, sort
 * bar, grid and swipe layout) to the fragment's fields and clears them again. The constructor
 * throws if any id is missing from the layout or resolves to a different view type. unbind sets
 * every field and the target to null, so a second unbind throws.
 */
package com.drarilin.android.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;
import com.drarilin.android.component.SortView;

public class GoodListFragment_ViewBinding<T extends GoodListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in declaration order. A failure part-way leaves the fields assigned before
    // it set on the fragment.
    target.mTxtFilterName = Utils.findRequiredViewAsType(source, R.id.mTxtFilterName, "field 'mTxtFilterName'", TextView.class);
    target.mImgFilterArrow = Utils.findRequiredViewAsType(source, R.id.mImgFilterArrow, "field 'mImgFilterArrow'", ImageView.class);
    target.mLayerFilter = Utils.findRequiredViewAsType(source, R.id.mLayerFilter, "field 'mLayerFilter'", LinearLayout.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.mSortView, "field 'mSortView'", SortView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtFilterName = null;
    target.mImgFilterArrow = null;
    target.mLayerFilter = null;
    target.mSortView = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Dropping the target reference releases the fragment and makes any later unbind fail the
    // guard.
    this.target = null;
  }
}
