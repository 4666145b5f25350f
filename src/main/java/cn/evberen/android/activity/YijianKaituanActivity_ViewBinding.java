/*
 * Connects the screen's image views, text views, countdown view, grid and layout containers to
 * fields on its activity, and nulls them all in unbind. Binding is one pass over the inflated view
 * tree with no listeners attached, so the activity fills and updates these views itself once
 * binding returns.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class YijianKaituanActivity_ViewBinding<T extends YijianKaituanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YijianKaituanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws, and the
    // message names the field, which points straight at the layout mismatch.
    target.goodsimg = Utils.findRequiredViewAsType(source, R.id.goodsimg, "field 'goodsimg'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.personnum = Utils.findRequiredViewAsType(source, R.id.personnum, "field 'personnum'", TextView.class);
    target.goodsprice = Utils.findRequiredViewAsType(source, R.id.goodsprice, "field 'goodsprice'", TextView.class);
    target.pingshengPrice = Utils.findRequiredViewAsType(source, R.id.pingsheng_price, "field 'pingshengPrice'", TextView.class);
    // The tips, viewCenter, pingtuanTip and v containers are requested as the auto-layout
    // library's AutoLinearLayout or AutoRelativeLayout, so the XML must use those classes for
    // these ids.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", AutoLinearLayout.class);
    target.timetip = Utils.findRequiredViewAsType(source, R.id.timetip, "field 'timetip'", TextView.class);
    target.viewCenter = Utils.findRequiredViewAsType(source, R.id.view_center, "field 'viewCenter'", AutoLinearLayout.class);
    // lines is fetched without a cast, so any View class in the layout is accepted for it.
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
    target.hintTip = Utils.findRequiredViewAsType(source, R.id.hint_tip, "field 'hintTip'", ImageView.class);
    target.pingtuanXuzhi = Utils.findRequiredViewAsType(source, R.id.pingtuan_xuzhi, "field 'pingtuanXuzhi'", TextView.class);
    target.yaoqing = Utils.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    target.manyuan = Utils.findRequiredViewAsType(source, R.id.manyuan, "field 'manyuan'", TextView.class);
    target.buman = Utils.findRequiredViewAsType(source, R.id.buman, "field 'buman'", TextView.class);
    target.pingtuanTip = Utils.findRequiredViewAsType(source, R.id.pingtuan_tip, "field 'pingtuanTip'", AutoRelativeLayout.class);
    target.yijiancantuan = Utils.findRequiredViewAsType(source, R.id.yijiancantuan, "field 'yijiancantuan'", TextView.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", AutoRelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", GridView.class);
    // The countdown id must be declared as the countdown library's CountdownView, or the cast
    // check throws.
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check catch a repeated unbind before any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsimg = null;
    target.goodsname = null;
    target.personnum = null;
    target.goodsprice = null;
    target.pingshengPrice = null;
    target.tips = null;
    target.timetip = null;
    target.viewCenter = null;
    target.lines = null;
    target.hintTip = null;
    target.pingtuanXuzhi = null;
    target.yaoqing = null;
    target.manyuan = null;
    target.buman = null;
    target.pingtuanTip = null;
    target.yijiancantuan = null;
    target.v = null;
    target.head = null;
    target.countdown = null;

    // Dropping the reference lets this binding object stop holding the activity after unbind.
    this.target = null;
  }
}
