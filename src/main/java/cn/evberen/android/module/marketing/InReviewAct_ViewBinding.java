/*
 * Binds InReviewAct's fields and click handler to the views under a source view. Each required
 * view is looked up by id and cast to its field's type. txt_add, rl_to_next, right_text and
 * tv_submit each get a debouncing click listener that forwards to onViewClicked. Those four views
 * are kept in fields so that unbind can remove their listeners. unbind nulls every field and the
 * target, and a second call throws IllegalStateException.
 */
package cn.evberen.android.module.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class InReviewAct_ViewBinding<T extends InReviewAct> implements Unbinder {
  protected T target;

  private View view2131755880;

  private View view2131755879;

  private View view2131755877;

  private View view2131755896;

  @UiThread
  public InReviewAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.rvMoneyOffList = Utils.findRequiredViewAsType(source, R.id.rv_money_off_list, "field 'rvMoneyOffList'", XRecyclerView.class);
    target.cbAutoAllot = Utils.findRequiredViewAsType(source, R.id.cb_autoAllot, "field 'cbAutoAllot'", CheckBox.class);
    // findRequiredView and castView are used separately because the same view fills the field and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd' and method 'onViewClicked'");
    target.txtAdd = Utils.castView(view, R.id.txt_add, "field 'txtAdd'", TextView.class);
    view2131755877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_next, "field 'rlToNext' and method 'onViewClicked'");
    target.rlToNext = Utils.castView(view, R.id.rl_to_next, "field 'rlToNext'", RelativeLayout.class);
    view2131755879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // right_text and tv_submit have no field in the activity; they are only wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    view2131755896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131755880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlToolBar = null;
    target.rvMoneyOffList = null;
    target.cbAutoAllot = null;
    target.txtAdd = null;
    target.rlToNext = null;
    target.tvPrompt = null;
    target.svContainer = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view2131755877.setOnClickListener(null);
    view2131755877 = null;
    view2131755879.setOnClickListener(null);
    view2131755879 = null;
    view2131755896.setOnClickListener(null);
    view2131755896 = null;
    view2131755880.setOnClickListener(null);
    view2131755880 = null;

    this.target = null;
  }
}
