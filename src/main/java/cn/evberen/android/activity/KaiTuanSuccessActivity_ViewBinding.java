/*
 * Copies views from an inflated layout into the fields of a KaiTuanSuccessActivity, and later
 * clears them. The constructor looks up each view by its id under `source` and casts it to the
 * field's type. Butter Knife's `findRequired*` helpers throw when an id is missing, and the quoted
 * field name goes into that error message. `unbind` nulls every field that the constructor set,
 * then drops the target. The constructor and `unbind` are meant to run once each, in that order. A
 * second `unbind` throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter is bounded by the activity, so the same binding also serves subclasses that
 * inherit these fields.
 */
public class KaiTuanSuccessActivity_ViewBinding<T extends KaiTuanSuccessActivity> implements Unbinder {
  /**
   * Holds the activity from construction until `unbind`. Null here means the bindings have already
   * been cleared, and `unbind` relies on that.
   */
  protected T target;

  @UiThread
  public KaiTuanSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightProgress = Utils.findRequiredViewAsType(source, R.id.right_progress, "field 'rightProgress'", ProgressBar.class);
    target.mRightEdit = Utils.findRequiredViewAsType(source, R.id.mRightEdit, "field 'mRightEdit'", TextView.class);
    // The fully qualified `R` here is the same class as the `R` imported above, so this id
    // resolves like the others.
    target.add = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.add, "field 'add'", ImageView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.yijianyaoqing = Utils.findRequiredViewAsType(source, R.id.yijianyaoqing, "field 'yijianyaoqing'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", GridView.class);
    target.viewCenter = Utils.findRequiredViewAsType(source, R.id.view_center, "field 'viewCenter'", AutoLinearLayout.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.namel = Utils.findRequiredViewAsType(source, R.id.namel, "field 'namel'", RelativeLayout.class);
    target.timeadd = Utils.findRequiredViewAsType(source, R.id.timeadd, "field 'timeadd'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", RelativeLayout.class);
    // `lines` is bound as a plain `View` with no type cast, so any view type with this id is
    // accepted.
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
    target.hintTip = Utils.findRequiredViewAsType(source, R.id.hint_tip, "field 'hintTip'", ImageView.class);
    target.pingtuanXuzhi = Utils.findRequiredViewAsType(source, R.id.pingtuan_xuzhi, "field 'pingtuanXuzhi'", TextView.class);
    target.yaoqing = Utils.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    target.manyuan = Utils.findRequiredViewAsType(source, R.id.manyuan, "field 'manyuan'", TextView.class);
    target.buman = Utils.findRequiredViewAsType(source, R.id.buman, "field 'buman'", TextView.class);
    target.pingtuanTip = Utils.findRequiredViewAsType(source, R.id.pingtuan_tip, "field 'pingtuanTip'", AutoRelativeLayout.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind. The first call nulls `this.target`, so a repeat call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightText = null;
    target.rightProgress = null;
    target.mRightEdit = null;
    target.add = null;
    target.countdown = null;
    target.tips = null;
    target.yijianyaoqing = null;
    target.head = null;
    target.viewCenter = null;
    target.goodsname = null;
    target.namel = null;
    target.timeadd = null;
    target.name2 = null;
    target.lines = null;
    target.hintTip = null;
    target.pingtuanXuzhi = null;
    target.yaoqing = null;
    target.manyuan = null;
    target.buman = null;
    target.pingtuanTip = null;
    target.v = null;

    // Cleared last, after every field, so a second call hits the null check above.
    this.target = null;
  }
}
