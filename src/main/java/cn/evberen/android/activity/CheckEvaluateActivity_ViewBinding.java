/*
 * Binds the twelve views CheckEvaluateActivity declares, finding each one by id inside a source
 * view and casting it to the field's type. unbind later sets all twelve fields and the stored
 * target back to null. The constructor must run on the UI thread with the inflated layout as
 * source, and unbind may run only once per instance.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;

public class CheckEvaluateActivity_ViewBinding<T extends CheckEvaluateActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to tell whether the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public CheckEvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or mismatched type stops binding with an exception and leaves the later fields
    // unset.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mEvaluateScore = Utils.findRequiredViewAsType(source, R.id.mEvaluateScore, "field 'mEvaluateScore'", TextView.class);
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.mRatingBar1, "field 'mRatingBar1'", RatingBar.class);
    target.mScore1 = Utils.findRequiredViewAsType(source, R.id.mScore1, "field 'mScore1'", TextView.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.mRatingBar2, "field 'mRatingBar2'", RatingBar.class);
    target.mScore2 = Utils.findRequiredViewAsType(source, R.id.mScore2, "field 'mScore2'", TextView.class);
    target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.mRatingBar3, "field 'mRatingBar3'", RatingBar.class);
    target.mScore3 = Utils.findRequiredViewAsType(source, R.id.mScore3, "field 'mScore3'", TextView.class);
    target.mMyOrderList = Utils.findRequiredViewAsType(source, R.id.mMyOrderList, "field 'mMyOrderList'", TabLayout.class);
    // MyViewPager and SwipyRefreshLayout are cast to those exact classes, so the layout must
    // declare them (or subclasses) rather than their base widgets.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mEvaluateScore = null;
    target.mRatingBar1 = null;
    target.mScore1 = null;
    target.mRatingBar2 = null;
    target.mScore2 = null;
    target.mRatingBar3 = null;
    target.mScore3 = null;
    target.mMyOrderList = null;
    target.mViewPager = null;
    target.mListView = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
