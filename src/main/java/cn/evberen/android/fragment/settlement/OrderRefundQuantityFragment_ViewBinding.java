/*
 * Connects the fragment's annotated fields to views in its inflated layout and later releases
 * them. The constructor looks up each id in the source view, checks its type and assigns it to the
 * matching field on the target. unbind sets those fields to null and drops the target, so a second
 * call throws IllegalStateException.
 */
package cn.evberen.android.fragment.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderRefundQuantityFragment_ViewBinding<T extends OrderRefundQuantityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRefundQuantityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the text
    // names the field in the error.
    target.mCustom = Utils.findRequiredViewAsType(source, R.id.mCustom, "field 'mCustom'", TextView.class);
    target.mSettingDate = Utils.findRequiredViewAsType(source, R.id.mSettingDate, "field 'mSettingDate'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.time, "field 'time'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustom = null;
    target.mSettingDate = null;
    target.mListView = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.time = null;

    this.target = null;
  }
}
