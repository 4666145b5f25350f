package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Binds the annotated views of HomeGoodsFragment (binding code of the kind ButterKnife generates).
 */
public class HomeGoodsFragment_ViewBinding<T extends HomeGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView or if it is not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Dropping the target lets the fragment be collected independently of this binding.
    this.target = null;
  }
}
