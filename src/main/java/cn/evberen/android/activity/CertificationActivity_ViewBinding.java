/*
 * Binds ten views from a source view onto the fields of a CertificationActivity, including the
 * image views, status texts and layouts the activity fills in onCreate. The constructor finds each
 * view by resource id and casts it to the field's type. unbind sets every one of those fields back
 * to null and drops the target, so the activity no longer holds the views after unbinding.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CertificationActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can later clear exactly the fields assigned below.
    this.target = target;

    target.renzhengLeimu = Utils.findRequiredViewAsType(source, R.id.renzheng_leimu, "field 'renzhengLeimu'", TextView.class);
    target.zhizhaoImg = Utils.findRequiredViewAsType(source, R.id.zhizhao_img, "field 'zhizhaoImg'", ImageView.class);
    target.farenImg = Utils.findRequiredViewAsType(source, R.id.faren_img, "field 'farenImg'", ImageView.class);
    target.mendianImg = Utils.findRequiredViewAsType(source, R.id.mendian_img, "field 'mendianImg'", ImageView.class);
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", ImageView.class);
    target.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", ImageView.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.allView, "field 'allView'", LinearLayout.class);
    target.shenheFlag = Utils.findRequiredViewAsType(source, R.id.shenheFlag, "field 'shenheFlag'", TextView.class);
    target.shenheFlagText = Utils.findRequiredViewAsType(source, R.id.shenheFlagText, "field 'shenheFlagText'", TextView.class);
    target.shenheFlagLayout = Utils.findRequiredViewAsType(source, R.id.shenheFlagLayout, "field 'shenheFlagLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.renzhengLeimu = null;
    target.zhizhaoImg = null;
    target.farenImg = null;
    target.mendianImg = null;
    target.storeImg = null;
    target.btnPost = null;
    target.allView = null;
    target.shenheFlag = null;
    target.shenheFlagText = null;
    target.shenheFlagLayout = null;

    // Clearing the target last makes the null check above catch any repeated unbind call.
    this.target = null;
  }
}
