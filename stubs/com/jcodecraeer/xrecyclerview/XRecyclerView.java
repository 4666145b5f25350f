// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), not served by any registry.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that wraps its adapter with rows of its own: row 0 is the pull-to-refresh header
 * (always there, empty unless pulled or refreshing), then the added header views, then the
 * adapter's rows, then the load-more footer when loading more is enabled. Pulling down at the top
 * past a threshold calls {@link LoadingListener#onRefresh()}; coming to rest with the end of the
 * list in view calls {@link LoadingListener#onLoadMore()}. {@link #getAdapter()} returns the
 * adapter that was set.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 3;

    private final List<View> mHeaderViews = new ArrayList<>();
    /** The view type of each header view (screens that rebuild their headers clear both lists by reflection). */
    private final List<Integer> sHeaderTypes = new ArrayList<>();
    private final LinearLayout mRefreshHeader;
    private final ImageView mArrowView;
    private final ProgressBar mRefreshProgress;
    private final TextView mRefreshText;
    private final TextView mDefaultFootView;
    private View mFootView;
    private CustomFooterViewCallBack footerViewCallBack;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private View mEmptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float mLastY = -1;
    private float mPulled;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.headersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.headersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.headersCount(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.headersCount(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + mWrapAdapter.headersCount(), toPosition + mWrapAdapter.headersCount());
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int pad = dp(12);
        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mArrowView = new ImageView(context);
        mRefreshProgress = new ProgressBar(context);
        mRefreshText = new TextView(context);
        mRefreshText.setPadding(pad, pad, pad, pad);
        mRefreshHeader.addView(mArrowView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mRefreshHeader.addView(mRefreshProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mRefreshHeader.addView(mRefreshText);
        setRefreshState(false);

        mDefaultFootView = new TextView(context);
        mDefaultFootView.setGravity(Gravity.CENTER);
        mDefaultFootView.setPadding(pad, pad, pad, pad);
        mDefaultFootView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDefaultFootView.setVisibility(View.GONE);
        mFootView = mDefaultFootView;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footerState(false);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** The spinner style of the refresh row; the stand-in always draws a plain spinner. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The spinner style of the load-more row; the stand-in always draws a plain spinner. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mArrowView.setImageResource(resId);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // This is a per-instance list in the stub, while the real XRecyclerView keeps sHeaderTypes
        // in a static list shared by every list.
        sHeaderTypes.add(HEADER_INIT_INDEX + mHeaderViews.size() - 1);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setFootView(View view, CustomFooterViewCallBack footerViewCallBack) {
        mFootView = view;
        this.footerViewCallBack = footerViewCallBack;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    public void refreshComplete() {
        isRefreshing = false;
        // The real header first shows a done state and shrinks back after a short delay; in this
        // stub the row's content hides at once.
        setRefreshState(false);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        footerState(false);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (footerViewCallBack != null) {
            footerViewCallBack.onSetNoMore(mFootView, noMore);
        } else if (noMore) {
            mDefaultFootView.setText("没有了");
            mDefaultFootView.setVisibility(View.VISIBLE);
        } else {
            mDefaultFootView.setVisibility(View.GONE);
        }
    }

    private void footerState(boolean loading) {
        if (footerViewCallBack != null) {
            if (loading) {
                footerViewCallBack.onLoadingMore(mFootView);
            } else {
                footerViewCallBack.onLoadMoreComplete(mFootView);
            }
        } else if (loading) {
            mDefaultFootView.setText("正在加载...");
            mDefaultFootView.setVisibility(View.VISIBLE);
        } else if (!isNoMore) {
            mDefaultFootView.setVisibility(View.GONE);
        }
    }

    /** Shows the refresh row's content while pulled or refreshing; otherwise it takes no room. */
    private void setRefreshState(boolean shown) {
        int content = shown ? View.VISIBLE : View.GONE;
        mArrowView.setVisibility(shown && !isRefreshing ? View.VISIBLE : View.GONE);
        mRefreshProgress.setVisibility(shown && isRefreshing ? View.VISIBLE : View.GONE);
        mRefreshText.setVisibility(content);
        if (isRefreshing) {
            mRefreshText.setText("正在刷新...");
        } else if (mPulled > pullThreshold()) {
            mRefreshText.setText("释放立即刷新");
        } else {
            mRefreshText.setText("下拉刷新");
        }
    }

    private float pullThreshold() {
        // This stub uses a fixed 50dp, while the real header uses its own measured height as the
        // release-to-refresh threshold.
        return dp(50);
    }

    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
            checkEmpty();
        }
    }

    /** The adapter that was set, without the rows this list adds. */
    @Override
    public Adapter getAdapter() {
        return mWrapAdapter == null ? null : mWrapAdapter.adapter;
    }

    /** The refresh row (row 0) is laid out, i.e. the list shows its top. */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !isRefreshing && isOnTop() && (deltaY > 0 || mPulled > 0)) {
                    mPulled = Math.max(0, mPulled + deltaY / DRAG_RATE);
                    // The real header grows in height as it is pulled. In this stub the row only
                    // shows or hides its content, so the list does not stretch.
                    setRefreshState(mPulled > 0);
                    if (mPulled > 0) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (pullRefreshEnabled && !isRefreshing && mPulled > pullThreshold()) {
                    mPulled = 0;
                    isRefreshing = true;
                    setRefreshState(true);
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                } else if (!isRefreshing) {
                    mPulled = 0;
                    setRefreshState(false);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mWrapAdapter == null
                || !loadingMoreEnabled || isLoadingData || isNoMore || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisible = -1;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, p);
            }
        } else {
            return;
        }
        // the last row of the adapter (or the footer after it) is in view
        if (layoutManager.getChildCount() > 0 && lastVisible >= mWrapAdapter.getItemCount() - 2) {
            isLoadingData = true;
            footerState(true);
            mLoadingListener.onLoadMore();
        }
    }

    /** A divider (the drawable, at its own height) under each of the adapter's rows. */
    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable mDivider;

        public DividerItemDecoration(Drawable divider) {
            mDivider = divider;
        }

        private boolean isDataRow(View child) {
            int position = getChildAdapterPosition(child);
            return mWrapAdapter != null && position != NO_POSITION && !mWrapAdapter.isFixed(position);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, isDataRow(view) ? mDivider.getIntrinsicHeight() : 0);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isDataRow(child)) {
                    int top = child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin;
                    mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                    mDivider.draw(c);
                }
            }
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The set adapter with the refresh row, header views and footer around its rows. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int headersCount() {
            return mHeaderViews.size() + 1;
        }

        private boolean hasFooter() {
            return loadingMoreEnabled;
        }

        boolean isFixed(int position) {
            return position < headersCount() || (hasFooter() && position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            return headersCount() + adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headersCount()) {
                return HEADER_INIT_INDEX + position - 1;
            }
            int adjPosition = position - headersCount();
            if (adjPosition < adapter.getItemCount()) {
                return adapter.getItemViewType(adjPosition);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjPosition = position - headersCount();
            if (adjPosition >= 0 && adjPosition < adapter.getItemCount()) {
                return adapter.getItemId(adjPosition);
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedViewHolder(detach(mRefreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FixedViewHolder(box);
            }
            if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                return new FixedViewHolder(detach(mHeaderViews.get(viewType - HEADER_INIT_INDEX)));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                view.setLayoutParams(lp == null
                        ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        : new LayoutParams(lp));
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
                FrameLayout box = (FrameLayout) holder.itemView;
                if (box.getChildCount() == 0 || box.getChildAt(0) != mFootView) {
                    box.removeAllViews();
                    if (mFootView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mFootView.getParent()).removeView(mFootView);
                    }
                    box.addView(mFootView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return;
            }
            if (isFixed(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - headersCount());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isFixed(position) || payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                adapter.onBindViewHolder(holder, position - headersCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup inner = gridManager.getSpanSizeLookup();
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // In this stub, data rows keep the size from the earlier span lookup; the
                        // real wrapper gives each data row one span.
                        return isFixed(position) ? gridManager.getSpanCount()
                                : inner.getSpanSize(position - headersCount());
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFixed(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }
}
