package cn.evberen.android.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps a grid's cells apart: space pixels between the columns of a row (shared evenly so the
 * cells keep one width) and rowSpace pixels below each row but the last.
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int rowSpace;

    public GridSpacesItemDecoration(Context context, int space, int rowSpace) {
        this.space = space;
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The list's layout manager must be a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and space 30, left/right are 0/20, 10/10 and 20/0. Every gap is 30 and
        // each cell gives up 20.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Compares this row with the last row. With 7 items in 3 columns, positions 0–5 get
        // rowSpace below and 6 does not.
        if (position / spanCount < (state.getItemCount() - 1) / spanCount) {
            outRect.bottom = rowSpace;
        }
    }
}
