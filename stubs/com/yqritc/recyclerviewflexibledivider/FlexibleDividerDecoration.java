// Stand-in for RecyclerView-FlexibleDivider's FlexibleDividerDecoration (com.yqritc:recyclerview-flexibledivider), not served by any registry.
package com.yqritc.recyclerviewflexibledivider;

import android.support.v7.widget.RecyclerView;

/**
 * The base of the list dividers.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /** Says which rows get no divider. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }
}
