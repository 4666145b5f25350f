/*
 * Binds TejiaActivity's eight view fields: the constructor looks each one up by id in the given
 * source view and assigns it, typed, to the target. unbind clears every field and drops the
 * target, so bindings can be cleared once only.
 */
package cn.evberen.android.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class TejiaActivity_ViewBinding<T extends TejiaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TejiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mTejiaRight = Utils.findRequiredViewAsType(source, R.id.mTejiaRight, "field 'mTejiaRight'", Button.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", RecyclerView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", RecyclerView.class);
    target.rightMenuTv = Utils.findRequiredViewAsType(source, R.id.right_menu_tv, "field 'rightMenuTv'", TextView.class);
    target.rightMenuItem = Utils.findRequiredViewAsType(source, R.id.right_menu_item, "field 'rightMenuItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was set to null, throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTejiaRight = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
    target.rightMenuItem = null;

    // Dropping the target makes this binding unusable and stops it keeping the activity reachable.
    this.target = null;
  }
}
