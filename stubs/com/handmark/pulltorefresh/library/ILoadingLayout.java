// Stand-in for Android-PullToRefresh's ILoadingLayout (com.handmark.pulltorefresh.library), not served by any registry.
package com.handmark.pulltorefresh.library;

/**
 * The "pull to refresh" rows of a PullToRefreshBase.
 */
public interface ILoadingLayout {

    /** The line under the status, e.g. when the list was last updated. */
    void setLastUpdatedLabel(CharSequence label);
}
