package cn.evberen.android.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that does not scroll by itself (AccountBookAct's menu sits in a page that scrolls).
 */
public class NoScrGridLayoutManager extends GridLayoutManager {

    public NoScrGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false leaves vertical drags to the enclosing scrolling page instead of the
        // grid.
        return false;
    }
}
