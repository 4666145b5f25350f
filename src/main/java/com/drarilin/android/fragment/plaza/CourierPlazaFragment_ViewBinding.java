/*
 * Connects the plaza fragment's annotated fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id inside the source view and casts it to the
 * field's declared type. If an id is missing or the view's type does not match, ButterKnife's
 * findRequiredViewAsType throws, and the error message names the field. unbind sets every bound
 * field back to null and drops the fragment reference. A second unbind call therefore finds target
 * null and throws IllegalStateException. The fragment must not touch these fields before the
 * constructor runs or after unbind.
 */
package com.drarilin.android.fragment.plaza;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;
import com.drarilin.android.component.ClassicLoadMoreFooterView;
import com.drarilin.android.component.SortView;
import com.zhy.autolayout.AutoLinearLayout;

public class CourierPlazaFragment_ViewBinding<T extends CourierPlazaFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that were already
   * released.
   */
  protected T target;

  @UiThread
  public CourierPlazaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtFilterName = Utils.findRequiredViewAsType(source, R.id.mTxtFilterName, "field 'mTxtFilterName'", TextView.class);
    target.mImgFilterArrow = Utils.findRequiredViewAsType(source, R.id.mImgFilterArrow, "field 'mImgFilterArrow'", ImageView.class);
    target.mLayerFilter = Utils.findRequiredViewAsType(source, R.id.mLayerFilter, "field 'mLayerFilter'", AutoLinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.mSortView, "field 'mSortView'", SortView.class);
    target.swipe_load_more_footer = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'", ClassicLoadMoreFooterView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRightImageView = Utils.findRequiredViewAsType(source, R.id.mTitleRightImageView, "field 'mTitleRightImageView'", ImageView.class);
    target.txtOrderList = Utils.findRequiredViewAsType(source, R.id.txt_order_list, "field 'txtOrderList'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fields reachable while this.target is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtFilterName = null;
    target.mImgFilterArrow = null;
    target.mLayerFilter = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSortView = null;
    target.swipe_load_more_footer = null;
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRightImageView = null;
    target.txtOrderList = null;
    target.mTitleRight = null;

    this.target = null;
  }
}
