/*
 * Attaches six views from a source view to the fields of a MoneyRefundFragment (or subclass) and
 * later detaches them, implementing butterknife's Unbinder. The constructor must run before
 * unbind. unbind works once and throws on any later call.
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

public class MoneyRefundFragment_ViewBinding<T extends MoneyRefundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoneyRefundFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mCustom = Utils.findRequiredViewAsType(source, R.id.mCustom, "field 'mCustom'", TextView.class);
    target.mSettingDate = Utils.findRequiredViewAsType(source, R.id.mSettingDate, "field 'mSettingDate'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustom = null;
    target.mSettingDate = null;
    target.mListView = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.time = null;

    // Dropping the target releases the fragment and arms the check above.
    this.target = null;
  }
}
