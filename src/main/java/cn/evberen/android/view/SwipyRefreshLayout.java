package cn.evberen.android.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * A list holder that refreshes when its list is pulled down at the top (onRefresh) and loads more
 * when the list, already scrolled to its end, is pushed further up (onLoad). The screen ends
 * either with setRefreshing(false).
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    /**
     * What the screen does on a pull: refresh from the first index, or load after the last one.
     */
    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoad(int index);
    }

    private OnRefreshListener mListener;
    /**
     * This is 0 until setFirstIndex is called.
     */
    private int mFirstIndex;
    /**
     * Set from onLoad until setRefreshing(false). It blocks a second load and makes isRefreshing
     * report busy.
     */
    private boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The superclass listener is set only here. The public setOnRefreshListener overload
        // stores the indexed listener, so refreshes reach mListener along with mFirstIndex.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh(mFirstIndex);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * The index handed to onRefresh.
     */
    public void setFirstIndex(int firstIndex) {
        mFirstIndex = firstIndex;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            // Stopping the spinner also ends a running load, because both finish through this
            // call.
            mLoading = false;
        }
        super.setRefreshing(refreshing);
    }

    @Override
    public boolean isRefreshing() {
        // A running load counts as refreshing, so callers see the layout as busy during onLoad
        // too.
        return mLoading || super.isRefreshing();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Remembers where the finger went down, because the push is measured only when the
                // finger lifts.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A finger that ends more than the touch slop above its start is a push towards
                // the end, while smaller moves are ignored. The event still goes on to the
                // superclass.
                if (mDownY - ev.getY() > mTouchSlop) {
                    load();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Loads more when the list can scroll no further down and nothing is running.
     */
    private void load() {
        // The spinner is the first child; the list is the one the layout adds after it.
        View target = getChildAt(getChildCount() - 1);
        // Skips the load while a load or refresh is running, and while the list can still scroll
        // further down, since it is not yet at its end.
        if (mListener == null || mLoading || super.isRefreshing()
                || target.canScrollVertically(1)) {
            return;
        }
        mLoading = true;
        // Passes the current item count as the next index. For example, with 20 rows loaded this
        // calls onLoad(20).
        mListener.onLoad(itemCount(target));
    }

    private static int itemCount(View list) {
        if (list instanceof AbsListView) {
            return ((AbsListView) list).getCount();
        }
        if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
            return ((RecyclerView) list).getAdapter().getItemCount();
        }
        // Views that are neither kind, and a RecyclerView without an adapter, report 0.
        return 0;
    }
}
