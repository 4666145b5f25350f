package cn.evberen.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The goods row inside a store card of the old home lists: a RecyclerView under the name the store
 * card's holder uses.
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * Only the constructors. It behaves exactly as a RecyclerView, so layouts that name this class
     * keep inflating.
     */
    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
