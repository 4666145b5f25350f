/*
 * Looks up the activity's four tab buttons, the tab group, the pager, one plain view and the play
 * button inside the given root view, stores each on the target's fields, and clears those fields
 * again on unbind. The constructor must run before unbind. Unbind works once only: the first call
 * sets target to null, so a second call fails the null check and throws.
 */
package cn.evberen.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MyViewPager;

import com.xgkp.android.R;

public class MainFragmentActivity_ViewBinding<T extends MainFragmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mMenuTabHome = Utils.findRequiredViewAsType(source, R.id.mMenuTabHome, "field 'mMenuTabHome'", RadioButton.class);
    target.mManuTabCart = Utils.findRequiredViewAsType(source, R.id.mMenuTabCart, "field 'mManuTabCart'", RadioButton.class);
    target.mMenuTabLive = Utils.findRequiredViewAsType(source, R.id.mMenuTabLive, "field 'mMenuTabLive'", RadioButton.class);
    target.mMenuTabMine = Utils.findRequiredViewAsType(source, R.id.mMenuTabMine, "field 'mMenuTabMine'", RadioButton.class);
    target.mMenuTab = Utils.findRequiredViewAsType(source, R.id.mMenuTab, "field 'mMenuTab'", RadioGroup.class);
    target.mMenuViewPager = Utils.findRequiredViewAsType(source, R.id.mMenuViewPager, "field 'mMenuViewPager'", MyViewPager.class);
    // Only this view is kept as a plain View, with no type cast or check.
    target.lines = Utils.findRequiredView(source, R.id.linesss, "field 'lines'");
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMenuTabHome = null;
    target.mManuTabCart = null;
    target.mMenuTabLive = null;
    target.mMenuTabMine = null;
    target.mMenuTab = null;
    target.mMenuViewPager = null;
    target.lines = null;
    target.playBtn = null;

    // Clearing target here is what makes a repeated unbind throw at the null check above.
    this.target = null;
  }
}
