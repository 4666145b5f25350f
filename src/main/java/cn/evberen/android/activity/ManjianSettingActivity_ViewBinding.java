/*
 * Copies the title bar views, the two amount inputs and the two buttons from the inflated layout
 * into a ManjianSettingActivity's fields, and nulls them again on `unbind`.
 */
package cn.evberen.android.activity;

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

/**
 * The bound on T lets subclasses of the activity reuse this binding.
 */
public class ManjianSettingActivity_ViewBinding<T extends ManjianSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field in the message, if the layout lacks that id or it has the
   * wrong type. Binding therefore fails at once rather than leaving a null field.
   */
  @UiThread
  public ManjianSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
    target.mManjianStart = Utils.findRequiredViewAsType(source, R.id.mManjianStart, "field 'mManjianStart'", EditText.class);
    target.mManjianEnd = Utils.findRequiredViewAsType(source, R.id.mManjianEnd, "field 'mManjianEnd'", EditText.class);
    target.mSettingCancel = Utils.findRequiredViewAsType(source, R.id.mSettingCancel, "field 'mSettingCancel'", Button.class);
    target.mSettingSubmit = Utils.findRequiredViewAsType(source, R.id.mSettingSubmit, "field 'mSettingSubmit'", Button.class);
  }

  /**
   * Must be called at most once. The null check below throws on a repeat, because the last line
   * clears `target`.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mManjianStart = null;
    target.mManjianEnd = null;
    target.mSettingCancel = null;
    target.mSettingSubmit = null;

    this.target = null;
  }
}
