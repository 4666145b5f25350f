/*
 * Binds the activity detail screen's five annotated views. The constructor looks up each one in
 * the root view by id and type and stores it in the target's field, and unbind nulls them all
 * along with the target reference.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class TejiaDetailActivity_ViewBinding<T extends TejiaDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TejiaDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.goodsid = Utils.findRequiredViewAsType(source, R.id.goodsid, "field 'goodsid'", ImageView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.goodsid = null;
    target.tags = null;

    this.target = null;
  }
}
