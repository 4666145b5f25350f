/*
 * Binds the goods screen's list, back icon and title text into its activity by id and type. unbind
 * then clears those three fields and the held activity, and calling unbind twice throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class HomeGoodsWebViewActivity_ViewBinding<T extends HomeGoodsWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeGoodsWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null here means an earlier unbind already released the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mTitleBack = null;
    target.mTitleName = null;

    this.target = null;
  }
}
