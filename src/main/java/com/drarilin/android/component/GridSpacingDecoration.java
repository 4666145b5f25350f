/*
 * Adds spacing around grid items: half of size on inner sides, so two neighbours together make a
 * full gap, and the full size on the outer left, right and top edges and on every bottom. Column
 * and row come from the GridLayoutManager's SpanSizeLookup when there is one, otherwise from the
 * position and span count.
 */
package com.drarilin.android.component;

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

        // Example with size 10: inner sides get 5, so neighbouring items sit 10 apart, matching
        // the 10 on the outer edges; an odd size such as 7 gives 3 per side and inner gaps of 6.
        int m2 = size;
        int m = size / 2;
        int childCount = parent.getChildCount();
        int itemPosition = parent.getChildLayoutPosition(view);
        int totalSpan = getTotalSpan(view, parent);
        // This fallback assumes one span per item, and it is what staggered grids use.
        int spanIndex = (itemPosition) % totalSpan;
        int dataCount = parent.getAdapter().getItemCount();
        int rowIndex = (itemPosition) / totalSpan;
        GridLayoutManager.SpanSizeLookup spanSizeLookup = getSpanSizeLookup(parent);
        if (spanSizeLookup != null) {
            int groupSize = spanSizeLookup.getSpanSize(itemPosition);
            // The lookup accounts for items wider than one span: with 3 spans and item 0 spanning
            // all 3, item 1 gets span index 0 in row 1, where the modulo would give index 1 in row
            // 0.
            spanIndex = spanSizeLookup.getSpanIndex(itemPosition, totalSpan);
            rowIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, totalSpan);
        }
        // For a non-grid manager totalSpan is -1; the arithmetic above still runs without error,
        // and the offsets stay as the superclass set them.
        if (totalSpan < 1) return;

        // Top is set only for the first row; gaps between rows come from each item's bottom, which
        // isBottomEdge makes full size for every item.
        outRect.bottom = m;
        outRect.left = m;
        outRect.right = m;

        if (isLeftEdge(spanIndex, totalSpan)) {
            Log.v(TAG, "isLeftEdge");
            outRect.left = m2;
        }
        if (isRightEdge(spanIndex, totalSpan)) {
            Log.v(TAG, "isRightEdge");
            outRect.right = m2;
        }
        if (isTopEdge(rowIndex)) {
            Log.v(TAG, "isTopEdge");
            outRect.top = m2;
        }
        if (isBottomEdge(itemPosition, dataCount, totalSpan)) {
            Log.v(TAG, "isBottomEdge");
            outRect.bottom = m2;
        }
    }

    /**
     * 一行(或一列)共有多少个
     */
    protected int getTotalSpan(View view, RecyclerView parent) {
        // The -1 returned for other managers makes getItemOffsets return without setting spacing.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return -1;
    }

    protected GridLayoutManager.SpanSizeLookup getSpanSizeLookup(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup();
        }
        return null;
    }

    protected boolean isLeftEdge(int spanIndex, int totalSpan) {
        return spanIndex == 0;
    }

    protected boolean isRightEdge(int spanIndex, int totalSpan) {
        return spanIndex == totalSpan - 1;
    }

    protected boolean isTopEdge(int rowIndex) {
        if (rowIndex == 0)
            return true;
        else
            return false;
    }

    protected boolean isBottomEdge(int itemPosition, int dataCount, int totalSpan) {
        return true;
    }
}
