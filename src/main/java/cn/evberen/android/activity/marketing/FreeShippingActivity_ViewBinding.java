/*
 * Connects FreeShippingActivity's annotated view fields to the views of its layout and releases
 * them. The constructor finds each id in source, checks its type and writes it into the matching
 * field of the target, including the setting layout. unbind nulls all twelve of those fields and
 * then the stored target.
 */
package cn.evberen.android.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FreeShippingActivity_ViewBinding<T extends FreeShippingActivity> implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  protected T target;

  @UiThread
  public FreeShippingActivity_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class,
    // naming the quoted field in the message; once one lookup fails, the ones after it do not run.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mFreeShippingSetting = Utils.findRequiredViewAsType(source, R.id.mFreeShippingSetting, "field 'mFreeShippingSetting'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", AutoRelativeLayout.class);
    target.mSettingRange = Utils.findRequiredViewAsType(source, R.id.mSettingRange, "field 'mSettingRange'", EditText.class);
    target.mRelativeLayoutSetting = Utils.findRequiredViewAsType(source, R.id.mRelativeLayoutSetting, "field 'mRelativeLayoutSetting'", AutoRelativeLayout.class);
    target.mFreeShippingRange = Utils.findRequiredViewAsType(source, R.id.mFreeShippingRange, "field 'mFreeShippingRange'", TextView.class);
    target.mSettingCancel = Utils.findRequiredViewAsType(source, R.id.mSettingCancel, "field 'mSettingCancel'", Button.class);
    target.mSettingSubmit = Utils.findRequiredViewAsType(source, R.id.mSettingSubmit, "field 'mSettingSubmit'", Button.class);
    target.mSettingCommit = Utils.findRequiredViewAsType(source, R.id.mSettingCommit, "field 'mSettingCommit'", AutoLinearLayout.class);
    target.mSettingDelete = Utils.findRequiredViewAsType(source, R.id.mSettingDelete, "field 'mSettingDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops these references to the views; any later use of them from the
    // activity meets null.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mFreeShippingSetting = null;
    target.setting = null;
    target.mSettingRange = null;
    target.mRelativeLayoutSetting = null;
    target.mFreeShippingRange = null;
    target.mSettingCancel = null;
    target.mSettingSubmit = null;
    target.mSettingCommit = null;
    target.mSettingDelete = null;

    // Cleared last so that the check above catches a repeated call.
    this.target = null;
  }
}
