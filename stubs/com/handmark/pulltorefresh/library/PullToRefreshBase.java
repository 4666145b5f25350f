// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library), not served by any registry.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling view with a header above and a footer below it: pulling the view down at its top
 * (or up at its end, as the mode allows) past a threshold shows the header (footer) in its
 * refreshing state and calls {@code onPullDownToRefresh} ({@code onPullUpToRefresh});
 * {@link #onRefreshComplete()} hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T mRefreshableView;
    private final LoadingRows mHeader;
    private final LoadingRows mFooter;
    private final int mTouchSlop;
    private final float mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mRefreshing;
    private float mInitY;
    private int mPull;

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    /** One listener for a pull down (the only pull of a PULL_FROM_START view). */
    public interface OnRefreshListener<V extends View> {

        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fixed at 50dp, where the library uses the header's or footer's height. Since the drag
        // counts half, at density 2 the finger must move over 200px.
        mThreshold = 50 * context.getResources().getDisplayMetrics().density;
        mHeader = new LoadingRows(context, "下拉刷新");
        mFooter = new LoadingRows(context, "上拉加载");
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Unlike the library, this keeps a listener set through the other overload; when both are set,
     * OnRefreshListener2 wins.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeader.setLastUpdatedLabel(label);
                mFooter.setLastUpdatedLabel(label);
            }
        };
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.hide();
        mFooter.hide();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing) {
            float dy = ev.getY() - mInitY;
            if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) {
                mPull = 1;
            } else if (dy < -mTouchSlop && mMode == Mode.BOTH && !mRefreshableView.canScrollVertically(1)) {
                mPull = -1;
            }
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mInitY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing && mPull > 0) {
                    mHeader.show(dy / 2 > mThreshold ? "释放立即刷新" : "下拉刷新");
                } else if (!mRefreshing && mPull < 0) {
                    mFooter.show(-dy / 2 > mThreshold ? "释放立即加载" : "上拉加载");
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mRefreshing && mPull > 0 && dy / 2 > mThreshold) {
                    mRefreshing = true;
                    mHeader.show("正在刷新...");
                    if (mOnRefreshListener2 != null) {
                        mOnRefreshListener2.onPullDownToRefresh(this);
                    } else if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh(this);
                    }
                } else if (!mRefreshing && mPull < 0 && -dy / 2 > mThreshold) {
                    mRefreshing = true;
                    mFooter.show("正在加载...");
                    // With only an OnRefreshListener set, nothing is called here, though the
                    // library calls onRefresh for a pull up too.
                    if (mOnRefreshListener2 != null) {
                        mOnRefreshListener2.onPullUpToRefresh(this);
                    }
                } else if (!mRefreshing) {
                    onRefreshComplete();
                }
                mPull = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!mRefreshing) {
                    onRefreshComplete();
                }
                mPull = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** The status line and the last-updated line of the header or the footer. */
    private static class LoadingRows extends LinearLayout {
        private final TextView status;
        private final TextView lastUpdated;

        LoadingRows(Context context, String text) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            status = new TextView(context);
            status.setText(text);
            lastUpdated = new TextView(context);
            lastUpdated.setVisibility(GONE);
            addView(status);
            addView(lastUpdated);
            setVisibility(GONE);
        }

        void setLastUpdatedLabel(CharSequence label) {
            lastUpdated.setText(label);
            lastUpdated.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }

        void show(String text) {
            status.setText(text);
            setVisibility(VISIBLE);
        }

        void hide() {
            setVisibility(GONE);
        }
    }
}
