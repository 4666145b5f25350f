package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views of HomeGoodsThemeFragment (binding code of the kind ButterKnife generates).
 */
public class HomeGoodsThemeFragment_ViewBinding<T extends HomeGoodsThemeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeGoodsThemeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field girdGoodslayout is bound to the view with id recyclerView. Throws if that view is
    // missing or is not an XRecyclerView.
    target.girdGoodslayout = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'girdGoodslayout'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.girdGoodslayout = null;

    this.target = null;
  }
}
