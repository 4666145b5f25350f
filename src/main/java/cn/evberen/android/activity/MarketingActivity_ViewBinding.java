/*
 * Copies four views from an inflated layout into fields of a MarketingActivity, and unbind clears
 * them again. The constructor looks each id up under source and casts it, while unbind nulls
 * exactly the same fields, so a field added to or removed from one list must change in the other
 * too.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyGridView;

import com.xgkp.android.R;

public class MarketingActivity_ViewBinding<T extends MarketingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarketingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The grid is typed as the app's MyGridView, so the layout element with this id must be that
    // class for the type check to pass.
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mygridview = null;
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;

    this.target = null;
  }
}
