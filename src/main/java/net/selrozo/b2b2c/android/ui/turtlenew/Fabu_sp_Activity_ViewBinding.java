/*
 * Attaches the views of an inflated layout to fields of the activity and later detaches them. The
 * constructor looks up each view by id under the given root and stores it in the matching field. A
 * single call to unbind then sets each of those fields back to null, after which this binding
 * holds no target.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.custom.MyGridView;

/**
 * Generic over T so that a subclass of the activity can use the same binding. The target reference
 * stays non-null from construction until unbind.
 */
public class Fabu_sp_Activity_ViewBinding<T extends Fabu_sp_Activity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, once the layout holding these ids is in place under source.
   */
  @UiThread
  public Fabu_sp_Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class.
    // The quoted field text goes into that error message.
    target.mGoodsKind1 = Utils.findRequiredViewAsType(source, R.id.mGoodsKind1, "field 'mGoodsKind1'", TextView.class);
    target.mGoodsKind2 = Utils.findRequiredViewAsType(source, R.id.mGoodsKind2, "field 'mGoodsKind2'", TextView.class);
    target.mGoodsKind3 = Utils.findRequiredViewAsType(source, R.id.mGoodsKind3, "field 'mGoodsKind3'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.ImgBack, "field 'back'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.spname, "field 'name'", EditText.class);
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.Imgcamera, "field 'imgBtn'", ImageButton.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.mFabuGridView, "field 'gridView'", MyGridView.class);
    target.leimu = Utils.findRequiredViewAsType(source, R.id.leimu, "field 'leimu'", TextView.class);
    target.citys = Utils.findRequiredViewAsType(source, R.id.cityse, "field 'citys'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.price, "field 'danwei'", EditText.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'goodPrice'", EditText.class);
    target.chengben_price = Utils.findRequiredViewAsType(source, R.id.chengben_pric, "field 'chengben_price'", EditText.class);
    target.kucun_num = Utils.findRequiredViewAsType(source, R.id.kucun_num, "field 'kucun_num'", EditText.class);
    target.kucun_yujing = Utils.findRequiredViewAsType(source, R.id.kucun_yujing, "field 'kucun_yujing'", EditText.class);
    target.sp_miaoshu = Utils.findRequiredViewAsType(source, R.id.sp_miaoshu, "field 'sp_miaoshu'", EditText.class);
    target.imgBtn2 = Utils.findRequiredViewAsType(source, R.id.Imgcamera2, "field 'imgBtn2'", ImageButton.class);
    target.btn_fb = Utils.findRequiredViewAsType(source, R.id.btn_fb, "field 'btn_fb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws instead of doing nothing, so callers must unbind
    // exactly once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsKind1 = null;
    target.mGoodsKind2 = null;
    target.mGoodsKind3 = null;
    target.back = null;
    target.name = null;
    target.imgBtn = null;
    target.gridView = null;
    target.leimu = null;
    target.citys = null;
    target.danwei = null;
    target.goodPrice = null;
    target.chengben_price = null;
    target.kucun_num = null;
    target.kucun_yujing = null;
    target.sp_miaoshu = null;
    target.imgBtn2 = null;
    target.btn_fb = null;

    // Clearing the reference last lets the null check above detect a repeat call, and stops this
    // binding from keeping the activity reachable.
    this.target = null;
  }
}
