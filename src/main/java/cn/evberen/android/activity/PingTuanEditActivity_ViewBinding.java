/*
 * Connects each @BindView field of PingTuanEditActivity to its view inside a source view. unbind
 * sets those fields to null again, and the binding itself can be cleared only once.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PingTuanEditActivity_ViewBinding<T extends PingTuanEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PingTuanEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsimg = Utils.findRequiredViewAsType(source, R.id.goodsimg, "field 'goodsimg'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.goodsprice = Utils.findRequiredViewAsType(source, R.id.goodsprice, "field 'goodsprice'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.quedingView = Utils.findRequiredViewAsType(source, R.id.queding_view, "field 'quedingView'", AutoLinearLayout.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'personNum'", EditText.class);
    target.pingtuanPrice = Utils.findRequiredViewAsType(source, R.id.pingtuan_price, "field 'pingtuanPrice'", EditText.class);
    target.kuncunNum = Utils.findRequiredViewAsType(source, R.id.kuncun_num, "field 'kuncunNum'", EditText.class);
    target.pingtuanPricelayout = Utils.findRequiredViewAsType(source, R.id.pingtuan_pricelayout, "field 'pingtuanPricelayout'", AutoLinearLayout.class);
    target.kucunNumlayout = Utils.findRequiredViewAsType(source, R.id.kucun_numlayout, "field 'kucunNumlayout'", AutoLinearLayout.class);
    target.guigeTip = Utils.findRequiredViewAsType(source, R.id.guigeTip, "field 'guigeTip'", TextView.class);
    target.guigelistView = Utils.findRequiredViewAsType(source, R.id.guigelist, "field 'guigelistView'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsimg = null;
    target.goodsname = null;
    target.goodsprice = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.quedingView = null;
    target.personNum = null;
    target.pingtuanPrice = null;
    target.kuncunNum = null;
    target.pingtuanPricelayout = null;
    target.kucunNumlayout = null;
    target.guigeTip = null;
    target.guigelistView = null;

    // Clearing target is what lets the check above catch a repeated unbind, and it also drops the
    // reference to the activity.
    this.target = null;
  }
}
