/*
 * Fills the video recording activity's widget fields from the inflated view tree and clears them
 * again in unbind. No click handlers are attached here, so the activity has to wire its own
 * listeners after binding.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class VideoRecordActivity_ViewBinding<T extends VideoRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.cameraChange = Utils.findRequiredViewAsType(source, R.id.camera_change, "field 'cameraChange'", ImageView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
    target.startRecord = Utils.findRequiredViewAsType(source, R.id.start_record, "field 'startRecord'", ImageButton.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
    target.btnlayout = Utils.findRequiredViewAsType(source, R.id.btnlayout, "field 'btnlayout'", RelativeLayout.class);
    target.xiangceCheck = Utils.findRequiredViewAsType(source, R.id.xiangce_check, "field 'xiangceCheck'", RadioButton.class);
    target.videoCheck = Utils.findRequiredViewAsType(source, R.id.video_check, "field 'videoCheck'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.selectvideo = Utils.findRequiredViewAsType(source, R.id.selectvideos, "field 'selectvideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets a second unbind call be detected: after the first
    // call this.target is null and the check below throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressbar = null;
    target.cameraChange = null;
    target.btBack = null;
    target.startRecord = null;
    target.btNext = null;
    target.btnlayout = null;
    target.xiangceCheck = null;
    target.videoCheck = null;
    target.radioGroup = null;
    target.selectvideo = null;

    this.target = null;
  }
}
