/*
 * Binds GoodsMangeFragment's annotated view fields to a layout and clears them again, in the form
 * ButterKnife.bind looks up by the target's class name. The constructor finds each view by its id
 * in source, casts it to the field's type and assigns it directly, so those fields cannot be
 * private. unbind sets every bound field to null and may be called only once.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class GoodsMangeFragment_ViewBinding<T extends GoodsMangeFragment> implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs, so it also marks whether unbind has already
   * been called.
   */
  protected T target;

  @UiThread
  public GoodsMangeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is of a different type.
    // The quoted field name goes into that error message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mTitleRightImageView = Utils.findRequiredViewAsType(source, R.id.mTitleRightImageView, "field 'mTitleRightImageView'", ImageView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", RecyclerView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", RecyclerView.class);
    target.rightMenuTv = Utils.findRequiredViewAsType(source, R.id.right_menu_tv, "field 'rightMenuTv'", TextView.class);
    target.rightMenuItem = Utils.findRequiredViewAsType(source, R.id.right_menu_item, "field 'rightMenuItem'", LinearLayout.class);
    target.outview = Utils.findRequiredViewAsType(source, R.id.outview, "field 'outview'", AutoRelativeLayout.class);
    target.sortClass = Utils.findRequiredViewAsType(source, R.id.sort_class, "field 'sortClass'", RelativeLayout.class);
    target.addClass = Utils.findRequiredViewAsType(source, R.id.addClass, "field 'addClass'", TextView.class);
    target.bottomv = Utils.findRequiredViewAsType(source, R.id.bottomv, "field 'bottomv'", LinearLayout.class);
    target.deleteClass = Utils.findRequiredViewAsType(source, R.id.deleteClass, "field 'deleteClass'", ImageView.class);
    target.editClass = Utils.findRequiredViewAsType(source, R.id.editClass, "field 'editClass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the fragment's references to the views, so any later use of them
    // gives a NullPointerException.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightImageView = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.rightMenuTv = null;
    target.rightMenuItem = null;
    target.outview = null;
    target.sortClass = null;
    target.addClass = null;
    target.bottomv = null;
    target.deleteClass = null;
    target.editClass = null;

    this.target = null;
  }
}
