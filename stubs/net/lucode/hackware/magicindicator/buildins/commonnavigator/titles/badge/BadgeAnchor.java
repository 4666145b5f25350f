// Stand-in for MagicIndicator's BadgeAnchor (net.lucode.hackware:magicindicator), not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * The edge of a tab's content (its text) that a badge is placed from.
 */
public enum BadgeAnchor {
    /**
     * Only two of the library's anchors.
     */
    CONTENT_TOP, CONTENT_RIGHT
}
