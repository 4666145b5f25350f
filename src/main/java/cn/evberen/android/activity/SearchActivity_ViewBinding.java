/*
 * Binds SearchActivity's annotated fields to views found by id under source, and routes clicks on
 * the delete_search view to onViewClicked. The constructor must run before the activity touches
 * any bound field. unbind clears every field and the click listener, and it may be called only
 * once.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View deleteSearchView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.mSearchBack, "field 'mSearchBack'", ImageView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.mSearchContent, "field 'mSearchContent'", EditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.mSearchBtn, "field 'mSearchBtn'", Button.class);
    target.mHistoricalRecordTitle = Utils.findRequiredViewAsType(source, R.id.mHistoricalRecordTitle, "field 'mHistoricalRecordTitle'", RelativeLayout.class);
    target.mHistoricalRecord = Utils.findRequiredViewAsType(source, R.id.mHistoricalRecord, "field 'mHistoricalRecord'", FlowTagLayout.class);
    target.mHotSearch = Utils.findRequiredViewAsType(source, R.id.mHotSearch, "field 'mHotSearch'", FlowTagLayout.class);
    target.mDeleteHistoryRecord = Utils.findRequiredViewAsType(source, R.id.mDeleteHistoryRecord, "field 'mDeleteHistoryRecord'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    View view;
    // The delete_search view is looked up once and cast separately because it backs both a field
    // and a click method. The description names both, for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.delete_search, "field 'deleteSearch' and method 'onViewClicked'");
    target.deleteSearch = Utils.castView(view, R.id.delete_search, "field 'deleteSearch'", ImageView.class);
    deleteSearchView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap clears the
    // box once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.hotSearch = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'hotSearch'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchBack = null;
    target.mSearchContent = null;
    target.mSearchBtn = null;
    target.mHistoricalRecordTitle = null;
    target.mHistoricalRecord = null;
    target.mHotSearch = null;
    target.mDeleteHistoryRecord = null;
    target.mRecyclerView = null;
    target.deleteSearch = null;
    target.hotSearch = null;
    target.relativeLayout = null;

    // The listener holds the activity through its captured target, so it is removed along with the
    // fields.
    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;

    this.target = null;
  }
}
