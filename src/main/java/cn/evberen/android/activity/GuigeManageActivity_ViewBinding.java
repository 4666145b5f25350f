/*
 * Wires eleven views of a GuigeManageActivity to their fields by resource id when constructed: two
 * list views, two image views, labels and layouts. unbind reverses this. The constructor needs a
 * source that holds every id, because each required lookup throws when its view is absent or of
 * another type, and the fields after it are then left unassigned.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class GuigeManageActivity_ViewBinding<T extends GuigeManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuigeManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.leftListview = Utils.findRequiredViewAsType(source, R.id.leftListview, "field 'leftListview'", ListView.class);
    target.rightListview = Utils.findRequiredViewAsType(source, R.id.rightListview, "field 'rightListview'", ListView.class);
    target.edits = Utils.findRequiredViewAsType(source, R.id.edits, "field 'edits'", ImageView.class);
    target.deletes = Utils.findRequiredViewAsType(source, R.id.deletes, "field 'deletes'", ImageView.class);
    target.qwe = Utils.findRequiredViewAsType(source, R.id.qwe, "field 'qwe'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", RelativeLayout.class);
    // The field name and id name differ here and on edit_layout. The quoted description names the
    // field, and that text is what a failed lookup reports.
    target.addGuige = Utils.findRequiredViewAsType(source, R.id.add_guige, "field 'addGuige'", TextView.class);
    target.allview = Utils.findRequiredViewAsType(source, R.id.allview, "field 'allview'", AutoRelativeLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.completes = Utils.findRequiredViewAsType(source, R.id.completes, "field 'completes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target at the end of the first call makes this check reject any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so a view added above needs a matching
    // null line.
    target.leftListview = null;
    target.rightListview = null;
    target.edits = null;
    target.deletes = null;
    target.qwe = null;
    target.addView = null;
    target.addGuige = null;
    target.allview = null;
    target.editLayout = null;
    target.complete = null;
    target.completes = null;

    // With the target dropped, this binder no longer holds a reference to the activity.
    this.target = null;
  }
}
