/*
 * Adds spacing around each item in a grid RecyclerView: inner sides get half a gap, so two
 * neighbours together make one full gap, and outer edges get a full gap. getItemOffsets finds the
 * item's column and row, using the GridLayoutManager's SpanSizeLookup when there is one. The
 * protected edge-test methods, which subclasses may override, then pick which sides receive the
 * full gap.
 */
package com.syridor.photogallery.component;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "GridSpacingDecoration";

    private int size = 0;

    public GridSpacingDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Example: size 10 gives halfGap 5, while an odd size 9 gives halfGap 4 by integer
        // division.
        int gap = size;
        int halfGap = gap / 2;

        parent.getChildCount();
        int childIndex = parent.getChildLayoutPosition(view);

        int totalSpans = getTotalSpan(view, parent);

        // Plain modulo and division assume every item takes one span; they are replaced below when
        // a SpanSizeLookup is available.
        int spanIndex = childIndex % totalSpans;
        int itemCount = parent.getAdapter().getItemCount();
        int spanGroupIndex = childIndex / totalSpans;

        GridLayoutManager.SpanSizeLookup mgrSSL = getSpanSizeLookup(parent);
        if (mgrSSL != null) {
            mgrSSL.getSpanSize(childIndex);
            // The lookup accounts for items spanning several columns, e.g. with 3 spans and a
            // full-width item at position 0, position 1 gets span index 0 in group 1.
            spanIndex = mgrSSL.getSpanIndex(childIndex, totalSpans);
            spanGroupIndex = mgrSSL.getSpanGroupIndex(childIndex, totalSpans);
        }

        // getTotalSpan returns -1 for layout managers that are not grids, so such items get no
        // offsets from this method.
        if (totalSpans <1 )
            return;
        // Example with size 10 and 3 spans: position 3 has span index 0 in group 1, giving left
        // 10, right 5, bottom 10 and top 0 from the base class.
        outRect.bottom = halfGap;
        outRect.left = halfGap;
        outRect.right = halfGap;

        if (isLeftEdge(spanIndex,totalSpans)) {
            Log.v(TAG, "isLeftEdge");
            outRect.left = gap;
        }
        if (isRightEdge(spanIndex, totalSpans)) {
            Log.v(TAG, "isRightEdge");
            outRect.right = gap;
        }
        if (isTopEdge(spanGroupIndex)) {
            Log.v(TAG, "isTopEdge");
            outRect.top = gap;
        }
        if (isBottomEdge(childIndex, itemCount, totalSpans)) {
            Log.v(TAG, "isBottomEdge");
            outRect.bottom = gap;
        }
    }

    protected int getTotalSpan(View view, RecyclerView parent) {
        // Stays -1 when the layout manager has no spans.
        int totalSpans = -1;

        RecyclerView.LayoutManager mgr = parent.getLayoutManager();
        if (mgr instanceof GridLayoutManager) {
            totalSpans = ((GridLayoutManager) mgr).getSpanCount();
        } else if (mgr instanceof StaggeredGridLayoutManager) {
            totalSpans = ((StaggeredGridLayoutManager) mgr).getSpanCount();
        }

        return totalSpans;
    }

    protected GridLayoutManager.SpanSizeLookup getSpanSizeLookup(RecyclerView parent) {
        // Only GridLayoutManager offers a SpanSizeLookup; staggered grids get null and keep the
        // plain arithmetic.
        GridLayoutManager.SpanSizeLookup result = null;
        RecyclerView.LayoutManager mgr = parent.getLayoutManager();
        if (mgr instanceof GridLayoutManager) {
            result = ((GridLayoutManager) mgr).getSpanSizeLookup();
        }
        return result;
    }

    protected boolean isLeftEdge(int spanIndex, int totalSpans) {
        return spanIndex == 0;
    }

    protected boolean isRightEdge(int spanIndex, int totalSpans) {
        // With 3 spans, only span index 2 counts as the right edge.
        return spanIndex == (totalSpans - 1);
    }

    protected boolean isTopEdge(int spanGroupIndex) {
        return spanGroupIndex == 0;
    }

    // Every item gets the full gap at the bottom.
    protected boolean isBottomEdge(int childIndex,int childCount, int totalSpans) {
        return true;
    }

}
