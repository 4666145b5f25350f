package com.drarilin.android.component;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list spacing: space pixels below every row, and above the first one too when
 * includeFirst.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeFirst;

    public SpaceItemDecoration(int space, boolean includeFirst) {
        this.space = space;
        this.includeFirst = includeFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the gap between two rows is exactly space.
        outRect.bottom = space;
        // Adapter position, not child index. A removed row reports -1 and never counts as the
        // first.
        if (includeFirst && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
