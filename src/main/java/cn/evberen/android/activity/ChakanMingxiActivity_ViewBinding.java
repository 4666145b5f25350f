/*
 * Binds five views from a source view onto the fields of a ChakanMingxiActivity, among them the
 * back image, the coupon ListView and a RadioGroup. The constructor finds each one by resource id
 * and expected type. unbind nulls the same five fields and then the target, so a second unbind
 * call throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChakanMingxiActivity_ViewBinding<T extends ChakanMingxiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChakanMingxiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.chakanBack = Utils.findRequiredViewAsType(source, R.id.chakan_back, "field 'chakanBack'", ImageView.class);
    target.storeNames = Utils.findRequiredViewAsType(source, R.id.store_names, "field 'storeNames'", TextView.class);
    target.titlebars = Utils.findRequiredViewAsType(source, R.id.titlebars, "field 'titlebars'", AutoRelativeLayout.class);
    target.listYouhui = Utils.findRequiredViewAsType(source, R.id.listYouhui, "field 'listYouhui'", ListView.class);
    target.radioFapiao = Utils.findRequiredViewAsType(source, R.id.radio_fapiao, "field 'radioFapiao'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chakanBack = null;
    target.storeNames = null;
    target.titlebars = null;
    target.listYouhui = null;
    target.radioFapiao = null;

    this.target = null;
  }
}
