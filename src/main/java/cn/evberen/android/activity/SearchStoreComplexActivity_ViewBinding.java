/*
 * Gives SearchStoreComplexActivity the same ten view fields and ids as the sort screen's binding,
 * namely back image, search input and button, store list, goods grid, the kind, sort, screen and
 * distance buttons and a refresh layout, looked up in a root view, and clears them on unbind.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.SwipyRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * Target is set in the constructor and nulled by unbind, which marks the binding as spent.
 */
public class SearchStoreComplexActivity_ViewBinding<T extends SearchStoreComplexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchStoreComplexActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.mSearchBack, "field 'mSearchBack'", ImageView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.mSearchContent, "field 'mSearchContent'", EditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.mSearchBtn, "field 'mSearchBtn'", Button.class);
    target.mSearchStoreListView = Utils.findRequiredViewAsType(source, R.id.mSearchStoreListView, "field 'mSearchStoreListView'", XRecyclerView.class);
    target.mSearchGoodsGridView = Utils.findRequiredViewAsType(source, R.id.mSearchGoodsGridView, "field 'mSearchGoodsGridView'", GridView.class);
    target.mSearchKind = Utils.findRequiredViewAsType(source, R.id.mSearchKind, "field 'mSearchKind'", Button.class);
    target.mSearchSort = Utils.findRequiredViewAsType(source, R.id.mSearchSort, "field 'mSearchSort'", Button.class);
    target.mSearchScreen = Utils.findRequiredViewAsType(source, R.id.mSearchScreen, "field 'mSearchScreen'", Button.class);
    target.mSwipyGridView = Utils.findRequiredViewAsType(source, R.id.mSwipyGridView, "field 'mSwipyGridView'", SwipyRefreshLayout.class);
    target.mSearchDistanceSort = Utils.findRequiredViewAsType(source, R.id.mSearchDistanceSort, "field 'mSearchDistanceSort'", Button.class);
  }

  /**
   * Nulls the ten view fields and then the target, so unbind can run only once; a repeat call
   * finds target null and throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchBack = null;
    target.mSearchContent = null;
    target.mSearchBtn = null;
    target.mSearchStoreListView = null;
    target.mSearchGoodsGridView = null;
    target.mSearchKind = null;
    target.mSearchSort = null;
    target.mSearchScreen = null;
    target.mSwipyGridView = null;
    target.mSearchDistanceSort = null;

    this.target = null;
  }
}
