package cn.evberen.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The horizontal goods list inside a home theme row.
 */
public class MyRecycleView extends RecyclerView {

    /**
     * Only the constructors; it behaves as a plain RecyclerView.
     */
    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
