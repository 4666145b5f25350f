/*
 * Fills a GuideMallActivity's indicator, looping pager and skip label from the source view by
 * resource id, and fails through the required lookup if any of them is missing or of a mismatched
 * type. unbind nulls the three fields and then the target, so only the first unbind succeeds and
 * any later one throws IllegalStateException.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.xgkp.android.R;

public class GuideMallActivity_ViewBinding<T extends GuideMallActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideMallActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", LoopViewPager.class);
    target.tiaoguo = Utils.findRequiredViewAsType(source, R.id.tiaoguo, "field 'tiaoguo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.viewpager = null;
    target.tiaoguo = null;

    this.target = null;
  }
}
