// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware:magicindicator), not served by any registry.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it is told of the pager's moves.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when it is put into a MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
