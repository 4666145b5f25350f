/*
 * Fills the activity's view fields from a root view by resource id, and clears them again on
 * unbind, following the ButterKnife Unbinder contract.
 */
package cn.evberen.android.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TejiaActivityold_ViewBinding<T extends TejiaActivityold> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name goes into the error message. Lookups run in field order, so the first missing view stops
   * binding.
   */
  @UiThread
  public TejiaActivityold_ViewBinding(T target, View source) {
    this.target = target;

    // All eleven fields marked with BindView in the activity are set here, with the same ids and
    // types.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mTejiaAdd = Utils.findRequiredViewAsType(source, R.id.mTejiaAdd, "field 'mTejiaAdd'", ImageView.class);
    target.mTejiaNone = Utils.findRequiredViewAsType(source, R.id.mTejiaNone, "field 'mTejiaNone'", AutoLinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.mTextTitle, "field 'mTextTitle'", TextView.class);
    target.mTejiaGridView = Utils.findRequiredViewAsType(source, R.id.mTejiaGridView, "field 'mTejiaGridView'", GridView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.mTejiaLeft = Utils.findRequiredViewAsType(source, R.id.mTejiaLeft, "field 'mTejiaLeft'", Button.class);
    target.mTejiaRight = Utils.findRequiredViewAsType(source, R.id.mTejiaRight, "field 'mTejiaRight'", Button.class);
    target.mSettingBottom = Utils.findRequiredViewAsType(source, R.id.mSettingBottom, "field 'mSettingBottom'", AutoLinearLayout.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views; a second call throws
   * because the first one cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTejiaAdd = null;
    target.mTejiaNone = null;
    target.mTextTitle = null;
    target.mTejiaGridView = null;
    target.mSwipeToLoadLayout = null;
    target.mTejiaLeft = null;
    target.mTejiaRight = null;
    target.mSettingBottom = null;

    this.target = null;
  }
}
