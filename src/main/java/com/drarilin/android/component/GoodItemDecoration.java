package com.drarilin.android.component;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of a two-column product grid: space pixels around and between the products, the gap
 * between two columns split between them.
 */
public class GoodItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GoodItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Only single-span items get side gaps; wider items get the top gap only.
        if (params instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) params).getSpanSize() == 1) {
            int column = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
            // With space 16, the left column gets 16 left and 8 right, and the right column 8 left
            // and 16 right. The middle gap is then 16, like the edges.
            outRect.left = column == 0 ? space : space / 2;
            outRect.right = column == 0 ? space / 2 : space;
        }
        // Top only, so no gap is added below the last row.
        outRect.top = space;
    }
}
