// Stand-in for BadgeView's Badge (q.rorbin:badgeview), not served by any registry.
package q.rorbin.badgeview;

/**
 * A number badge on a view.
 */
public interface Badge {

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeNumberSize(float size, boolean isSpValue);
}
