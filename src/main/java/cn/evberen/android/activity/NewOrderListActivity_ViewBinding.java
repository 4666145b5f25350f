/*
 * Fills the seven view fields that NewOrderListActivity declares with @BindView, and nulls them on
 * unbind. ButterKnife.bind in the activity's onCreate reaches this constructor with the window's
 * decor view as source, so it must run after setContentView has inflated these ids.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class NewOrderListActivity_ViewBinding<T extends NewOrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewOrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
    target.mTitleRightImageView = Utils.findRequiredViewAsType(source, R.id.mTitleRightImageView, "field 'mTitleRightImageView'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mShopOrder = Utils.findRequiredViewAsType(source, R.id.mShopOrder, "field 'mShopOrder'", RadioButton.class);
    target.mCourierOrder = Utils.findRequiredViewAsType(source, R.id.mCourierOrder, "field 'mCourierOrder'", RadioButton.class);
    // Uses the fully qualified R class, as the activity's annotation does; it names the same R
    // imported above.
    target.bottom = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.bottom, "field 'bottom'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleRightImageView = null;
    target.mViewPager = null;
    target.mShopOrder = null;
    target.mCourierOrder = null;
    target.bottom = null;

    this.target = null;
  }
}
