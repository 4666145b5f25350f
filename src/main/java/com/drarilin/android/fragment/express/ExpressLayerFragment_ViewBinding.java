/*
 * Connects each view field of ExpressLayerFragment to the view with the matching id inside the
 * given root, and later clears them. The constructor looks up and casts every field marked with
 * @BindView, and unbind sets the same fields back to null and forgets the target. The two must
 * therefore be called once each, in that order. Because this class writes the fields directly, the
 * bound fields in the fragment must stay non-private and in this package.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.drarilin.android.R;

public class ExpressLayerFragment_ViewBinding<T extends ExpressLayerFragment> implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; it is null afterwards.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or the view is
   * not of the requested class; the quoted field text appears in that error.
   */
  @UiThread
  public ExpressLayerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtOrderNum = Utils.findRequiredViewAsType(source, R.id.mTxtOrderNum, "field 'mTxtOrderNum'", TextView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.mTxtOrderStatus, "field 'mTxtOrderStatus'", TextView.class);
    target.mLayerOrder = Utils.findRequiredViewAsType(source, R.id.mLayerOrder, "field 'mLayerOrder'", RelativeLayout.class);
    target.mTxtEmptySender = Utils.findRequiredViewAsType(source, R.id.mTxtEmptySender, "field 'mTxtEmptySender'", TextView.class);
    target.mTxtSenderName = Utils.findRequiredViewAsType(source, R.id.mTxtSenderName, "field 'mTxtSenderName'", TextView.class);
    target.mTxtSenderPhone = Utils.findRequiredViewAsType(source, R.id.mTxtSenderPhone, "field 'mTxtSenderPhone'", TextView.class);
    target.mTxtSenderMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtSenderMapAddress, "field 'mTxtSenderMapAddress'", TextView.class);
    target.mLayerSenderContent = Utils.findRequiredViewAsType(source, R.id.mLayerSenderContent, "field 'mLayerSenderContent'", RelativeLayout.class);
    target.mImgSender = Utils.findRequiredViewAsType(source, R.id.mImgSender, "field 'mImgSender'", ImageView.class);
    target.mLayerSender = Utils.findRequiredViewAsType(source, R.id.mLayerSender, "field 'mLayerSender'", LinearLayout.class);
    target.mTxtEmptyReceiver = Utils.findRequiredViewAsType(source, R.id.mTxtEmptyReceiver, "field 'mTxtEmptyReceiver'", TextView.class);
    target.mTxtReceiverName = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtReceiverMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverMapAddress, "field 'mTxtReceiverMapAddress'", TextView.class);
    target.mLayerReceiverContent = Utils.findRequiredViewAsType(source, R.id.mLayerReceiverContent, "field 'mLayerReceiverContent'", RelativeLayout.class);
    target.mImgReceiver = Utils.findRequiredViewAsType(source, R.id.mImgReceiver, "field 'mImgReceiver'", ImageView.class);
    target.mLayerReceiver = Utils.findRequiredViewAsType(source, R.id.mLayerReceiver, "field 'mLayerReceiver'", LinearLayout.class);
    target.mTxtStationName = Utils.findRequiredViewAsType(source, R.id.mTxtStationName, "field 'mTxtStationName'", TextView.class);
    target.mTxtStationPhone = Utils.findRequiredViewAsType(source, R.id.mTxtStationPhone, "field 'mTxtStationPhone'", TextView.class);
    target.mTxtStationMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtStationMapAddress, "field 'mTxtStationMapAddress'", TextView.class);
    target.mLayerStationContent = Utils.findRequiredViewAsType(source, R.id.mLayerStationContent, "field 'mLayerStationContent'", RelativeLayout.class);
    target.mImgStation = Utils.findRequiredViewAsType(source, R.id.mImgStation, "field 'mImgStation'", ImageView.class);
    target.mLayerStation = Utils.findRequiredViewAsType(source, R.id.mLayerStation, "field 'mLayerStation'", LinearLayout.class);
    // The two dividers are typed as plain View in the fragment, so they are fetched without a
    // cast.
    target.mLayerReceiverDivider = Utils.findRequiredView(source, R.id.mLayerReceiverDivider, "field 'mLayerReceiverDivider'");
    target.mLayerStationDivider = Utils.findRequiredView(source, R.id.mLayerStationDivider, "field 'mLayerStationDivider'");
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // swipe_target is the one id here that does not match its field name.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", CoordinatorLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  /**
   * Subclasses that override this must call it. A second call throws, because target is null after
   * the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing every view reference lets the old view tree be collected while the fragment object
    // lives on.
    target.mTxtOrderNum = null;
    target.mTxtOrderStatus = null;
    target.mLayerOrder = null;
    target.mTxtEmptySender = null;
    target.mTxtSenderName = null;
    target.mTxtSenderPhone = null;
    target.mTxtSenderMapAddress = null;
    target.mLayerSenderContent = null;
    target.mImgSender = null;
    target.mLayerSender = null;
    target.mTxtEmptyReceiver = null;
    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtReceiverMapAddress = null;
    target.mLayerReceiverContent = null;
    target.mImgReceiver = null;
    target.mLayerReceiver = null;
    target.mTxtStationName = null;
    target.mTxtStationPhone = null;
    target.mTxtStationMapAddress = null;
    target.mLayerStationContent = null;
    target.mImgStation = null;
    target.mLayerStation = null;
    target.mLayerReceiverDivider = null;
    target.mLayerStationDivider = null;
    target.mCommonTabLayout = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Clearing target is what makes a repeated unbind fail fast.
    this.target = null;
  }
}
