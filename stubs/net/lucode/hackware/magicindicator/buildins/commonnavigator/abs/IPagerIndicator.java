// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware:magicindicator), not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark (a View) that a CommonNavigator draws over its tabs to show the selected one.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each tab is, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> dataList);
}
