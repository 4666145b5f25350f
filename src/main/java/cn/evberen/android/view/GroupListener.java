package cn.evberen.android.view;

/**
 * Names the group (section) a list row belongs to, for StickyDecoration.
 */
public interface GroupListener {
    /**
     * Returns the group name for the row at this position.
     */
    String getGroupName(int position);
}
