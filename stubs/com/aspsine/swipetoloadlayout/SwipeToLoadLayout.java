// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout), not served by any registry.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds a scrolling target (child id {@code swipe_target}) with an optional header
 * ({@code swipe_refresh_header}) above and footer ({@code swipe_load_more_footer}) below it.
 * Pulling the target down at its top (or up at its end) past a threshold, or
 * {@code setRefreshing(true)} / {@code setLoadingMore(true)}, shows the header (footer) and then
 * calls the refresh (load-more) listener; {@code setRefreshing(false)} / {@code setLoadingMore(false)}
 * hide it again.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;
    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private int mRefreshCompleteDelayDuration;
    private int mStatus = STATUS_DEFAULT;
    /** How far the target is moved: down (> 0) for refresh, up (< 0) for load more. */
    private int mOffset;
    private final int mTouchSlop;
    private float mInitDownY;
    private float mLastY;
    private boolean mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int childId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int headerId = childId("swipe_refresh_header");
        int targetId = childId("swipe_target");
        int footerId = childId("swipe_load_more_footer");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id != View.NO_ID && id == headerId) {
                mHeaderView = child;
            } else if (id != View.NO_ID && id == targetId) {
                mTargetView = child;
            } else if (id != View.NO_ID && id == footerId) {
                mFooterView = child;
            }
        }
        if (mTargetView == null && getChildCount() > 0) {
            mTargetView = getChildAt(getChildCount() == 1 ? 0 : 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (View v : new View[]{mHeaderView, mFooterView}) {
            if (v != null) {
                measureChild(v, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            int bottom = top + (mTargetView != null ? mTargetView.getMeasuredHeight() : 0);
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        }
    }

    /**
     * Jumps at once; the library scrolls the views there with an animation.
     */
    private void moveTo(int offset) {
        mOffset = offset;
        requestLayout();
    }

    private int refreshOffset() {
        return mHeaderView != null && mHeaderView.getMeasuredHeight() > 0 ? mHeaderView.getMeasuredHeight()
                : (int) (50 * getResources().getDisplayMetrics().density);
    }

    private int loadMoreOffset() {
        return mFooterView != null && mFooterView.getMeasuredHeight() > 0 ? mFooterView.getMeasuredHeight()
                : (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    /** How long the header stays after {@code setRefreshing(false)}, in milliseconds. */
    public void setRefreshCompleteDelayDuration(int duration) {
        mRefreshCompleteDelayDuration = duration;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshEnabled || mStatus == STATUS_REFRESHING) {
                return;
            }
            mStatus = STATUS_REFRESHING;
            moveTo(refreshOffset());
            // the listener runs once the header is out, after the caller's current work
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_REFRESHING && mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            });
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_DEFAULT) {
                        moveTo(0);
                    }
                }
            }, mRefreshCompleteDelayDuration);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mStatus == STATUS_LOADING_MORE) {
                return;
            }
            mStatus = STATUS_LOADING_MORE;
            moveTo(-loadMoreOffset());
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_LOADING_MORE && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_DEFAULT;
            moveTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitDownY;
                if (mStatus == STATUS_DEFAULT && mTargetView != null) {
                    boolean pullDown = dy > mTouchSlop && mRefreshEnabled && !mTargetView.canScrollVertically(-1);
                    boolean pullUp = dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1);
                    mDragging = pullDown || pullUp;
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mStatus == STATUS_DEFAULT) {
                    mDragging = true;
                    int offset = (int) ((ev.getY() - mInitDownY) * DRAG_RATE);
                    if (offset > 0 && !mRefreshEnabled || offset < 0 && !mLoadMoreEnabled) {
                        offset = 0;
                    }
                    moveTo(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && mStatus == STATUS_DEFAULT) {
                    mDragging = false;
                    if (mOffset >= refreshOffset() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        setRefreshing(true);
                    } else if (-mOffset >= loadMoreOffset() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        setLoadingMore(true);
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
