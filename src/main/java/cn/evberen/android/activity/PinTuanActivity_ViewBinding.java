/*
 * Binds PinTuanActivity's back icon, title text and list view by id from source into the
 * activity's fields, and fails if a view is missing or of another type. No click listeners are
 * attached here, so the activity wires its own.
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

import com.xgkp.android.R;

public class PinTuanActivity_ViewBinding<T extends PinTuanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PinTuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the three fields once, and any later call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mListView = null;

    this.target = null;
  }
}
