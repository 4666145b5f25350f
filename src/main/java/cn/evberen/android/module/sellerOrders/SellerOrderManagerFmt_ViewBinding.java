package cn.evberen.android.module.sellerOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

/**
 * Binds the annotated views of SellerOrderManagerFmt (binding code of the kind ButterKnife generates).
 */
public class SellerOrderManagerFmt_ViewBinding<T extends SellerOrderManagerFmt> implements Unbinder {
  protected T target;

  @UiThread
  public SellerOrderManagerFmt_ViewBinding(T target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mOrderProcessing = Utils.findRequiredViewAsType(source, R.id.mOrderProcessing, "field 'mOrderProcessing'", RadioButton.class);
    target.mFinishOrder = Utils.findRequiredViewAsType(source, R.id.mFinishOrder, "field 'mFinishOrder'", RadioButton.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioGroup = null;
    target.mOrderProcessing = null;
    target.mFinishOrder = null;
    target.mFragment = null;

    this.target = null;
  }
}
