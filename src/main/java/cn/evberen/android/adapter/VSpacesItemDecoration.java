package cn.evberen.android.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps space pixels between the rows of a vertical list: below each row.
 */
public class VSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public VSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last row also gets the gap and the first row gets none
        // above it. Space is in pixels.
        outRect.bottom = space;
    }
}
