/*
 * Binds the views of a PingTuanAddGoodsActivity layout to that activity's fields and later clears
 * them, following Butter Knife's Unbinder contract. The constructor looks up thirteen views by
 * resource ID inside the given source view and casts each to its declared type. unbind nulls the
 * same fields and drops the target reference. Construction must come first, and unbind succeeds
 * only once per instance.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PingTuanAddGoodsActivity_ViewBinding<T extends PingTuanAddGoodsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  protected T target;

  @UiThread
  public PingTuanAddGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view has another type, so a layout
    // missing any of these views fails at binding time rather than at first use. The string names
    // the field in that error.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nogoods = Utils.findRequiredViewAsType(source, R.id.nogoods, "field 'nogoods'", AutoRelativeLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", AutoRelativeLayout.class);
    target.gridViews = Utils.findRequiredViewAsType(source, R.id.grid_views, "field 'gridViews'", GridView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipyRefreshLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.quedingView = Utils.findRequiredViewAsType(source, R.id.queding_view, "field 'quedingView'", AutoLinearLayout.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", AutoRelativeLayout.class);
    target.Add = Utils.findRequiredViewAsType(source, R.id.Add, "field 'Add'", TextView.class);
    target.closeSearch = Utils.findRequiredViewAsType(source, R.id.close_search, "field 'closeSearch'", ImageView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AutoRelativeLayout.class);
    target.searchtext = Utils.findRequiredViewAsType(source, R.id.searchtext, "field 'searchtext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the bound views.
    target.text = null;
    target.nogoods = null;
    target.tipLayout = null;
    target.gridViews = null;
    target.swipeRefresh = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.quedingView = null;
    target.v = null;
    target.Add = null;
    target.closeSearch = null;
    target.searchview = null;
    target.searchtext = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
