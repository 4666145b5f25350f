/*
 * Connects the activity's view fields to views found by id in the given root view, then releases
 * them again. The constructor looks up each required id, checks its type and assigns it to the
 * matching field on target. unbind sets all those fields to null and clears target, so calling it
 * a second time throws.
 */
package cn.evberen.android.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ManjianActivity_ViewBinding<T extends ManjianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManjianActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field description is used in that error message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mManjianSetting = Utils.findRequiredViewAsType(source, R.id.mManjianSetting, "field 'mManjianSetting'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", AutoRelativeLayout.class);
    target.mManjianListView = Utils.findRequiredViewAsType(source, R.id.mManjianListView, "field 'mManjianListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipyRefreshLayout.class);
    target.mSettingAdd = Utils.findRequiredViewAsType(source, R.id.mSettingAdd, "field 'mSettingAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, which is how a repeated unbind is detected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer holds any of these views. Code that touches the fields
    // after unbind will see null.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mManjianSetting = null;
    target.relativeLayout = null;
    target.mManjianListView = null;
    target.mSwipeToLoadLayout = null;
    target.mSettingAdd = null;

    this.target = null;
  }
}
