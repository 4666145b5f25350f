/*
 * Fills the five view fields of NewGoodsGridFragment from its inflated layout and clears them
 * again in unbind; it sets no listeners. ButterKnife.bind in the fragment creates this binder, and
 * each lookup throws if an id is missing or has a different widget class.
 */
package cn.evberen.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class NewGoodsGridFragment_ViewBinding<T extends NewGoodsGridFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewGoodsGridFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclev = Utils.findRequiredViewAsType(source, R.id.recyclev, "field 'recyclev'", XRecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclev = null;
    target.backBtn = null;
    target.editSearch = null;
    target.btnSearch = null;
    target.searchImg = null;

    // Dropping target releases the fragment and marks this binder as cleared.
    this.target = null;
  }
}
