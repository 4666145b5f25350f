/*
 * Connects SelectLabelAcitivity's list view and root layout fields to views found in a root view,
 * and clears both on unbind.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the activity as target until unbind clears it.
 */
public class SelectLabelAcitivity_ViewBinding<T extends SelectLabelAcitivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectLabelAcitivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", AutoRelativeLayout.class);
  }

  /**
   * Nulls both fields, then target; a second call throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.views = null;

    this.target = null;
  }
}
