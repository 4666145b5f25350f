package com.drarilin.android.fragment.express.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the annotated views of ExpressOrderTabFragment (binding code of the kind ButterKnife generates).
 */
public class ExpressOrderTabFragment_ViewBinding<T extends ExpressOrderTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressOrderTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: if the layout lacks either id, binding fails and names the field.
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding unbinds once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the destroyed views be freed while the fragment object lives on.
    target.mCommonTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
