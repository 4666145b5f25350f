/*
 * Lets a RecyclerView with a linear layout size itself to its content. onMeasure takes every
 * adapter item from the recycler, measures it through measureChild, and sums the sizes along the
 * layout axis, while the size across that axis comes from item 0 alone. The sum is then fitted to
 * the parent's spec. childSize is a shared two-slot buffer that measureChild writes and onMeasure
 * reads right after each call.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FitSizeManager extends LinearLayoutManager {
    private static final String TAG = "FitSizeManager";
    /**
     * Scratch output of measureChild: slot 0 is width and slot 1 is height, both including
     * margins, overwritten for each item.
     */
    private int[] childSize = new int[2];

    public FitSizeManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int maxWidth = View.MeasureSpec.getSize(widthSpec);
        int maxHeight = View.MeasureSpec.getSize(heightSpec);

        // Track our own calculated dimensions
        int calculatedWidth = getPaddingLeft() + getPaddingRight();
        int calculatedHeight = getPaddingBottom() + getPaddingTop();

        // With no items the result is 0 by 0, so the padding is dropped as well.
        if (getItemCount() == 0) {
            calculatedWidth = 0;
            calculatedHeight = 0;
        }

        // Loop over each item in the adapter
        for (int i = 0; i < getItemCount(); i++) {
            // Every item is measured and recycled on each pass, so the cost grows with the adapter
            // size, not with the visible count.
            if (getOrientation() == OrientationHelper.HORIZONTAL) {
                // Measure each item and add the size to our tracked dimensions
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i /* Position */, View.MeasureSpec.UNSPECIFIED), heightSpec, childSize);
                calculatedWidth += childSize[0];
                if (i == 0 /* Height is based on the 0th view */) {
                    // The cross-axis size is taken from item 0 alone and replaces the padding sum
                    // set above.
                    calculatedHeight = childSize[1];
                }
            } else {
                measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i /* Position */, View.MeasureSpec.UNSPECIFIED), childSize);
                // For example, vertical with top and bottom padding of 8 each and items 40, 50 and
                // 60 tall: 16 + 40 + 50 + 60 = 166.
                calculatedHeight += childSize[1];
                if (i == 0 /* Width is based on the 0th view */) {
                    calculatedWidth = childSize[0];
                }
            }
        }

        // Reconcile the measured dimensions with the widthSpec and heightSpec
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                calculatedWidth = maxWidth;
            case View.MeasureSpec.AT_MOST:
                calculatedWidth = Math.min(calculatedWidth, maxWidth);
            case View.MeasureSpec.UNSPECIFIED:
        }

        // Same rule for height: the 166 from the example becomes 150 under AT_MOST 150 and stays
        // 166 when UNSPECIFIED.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                calculatedHeight = maxHeight;
            case View.MeasureSpec.AT_MOST:
                calculatedHeight = Math.min(calculatedHeight, maxHeight);
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        // The child spec is derived from the given spec, this manager's padding and the child's
        // layout params. Margins are added only after measuring. The view is handed back to the
        // recycler at once so it can be reused.
        View child = recycler.getViewForPosition(position);
        if (child != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    getPaddingLeft() + getPaddingRight(),
                    p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    p.height);
            child.measure(childWidthSpec, childHeightSpec);
            dimensions[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            dimensions[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(child);
        }
    }

}
