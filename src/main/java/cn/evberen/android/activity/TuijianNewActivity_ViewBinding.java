/*
 * Generated ButterKnife binder that assigns the activity's seven view fields from the inflated
 * layout and clears them again on unbind.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;

public class TuijianNewActivity_ViewBinding<T extends TuijianNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TuijianNewActivity_ViewBinding(T target, View source) {
    // Each lookup throws with the field's name if the id is missing or the view has a different
    // type, so binding stops at the first such view.
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mTitleRightImageView = Utils.findRequiredViewAsType(source, R.id.mTitleRightImageView, "field 'mTitleRightImageView'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.tuijian_listview, "field 'listView'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refeshLayout'", SwipyRefreshLayout.class);
    target.nullData = Utils.findRequiredViewAsType(source, R.id.nullData, "field 'nullData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls every bound field and then the target, so a second call hits the check and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightImageView = null;
    target.listView = null;
    target.refeshLayout = null;
    target.nullData = null;

    this.target = null;
  }
}
