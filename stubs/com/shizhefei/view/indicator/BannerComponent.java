// Stand-in for ViewPagerIndicator's BannerComponent (com.shizhefei:ViewPagerIndicator), not served by any registry.
package com.shizhefei.view.indicator;

import android.support.v4.view.ViewPager;

/**
 * An IndicatorViewPager that, while playing, moves to the next page (after the last, the first)
 * every {@link #setAutoPlayTime} milliseconds.
 */
public class BannerComponent extends IndicatorViewPager {
    private long autoPlayTime = 3000;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            viewPager.postDelayed(this, autoPlayTime);
        }
    };

    /** The tabs here only show the page; the callers pass false for indicatorClickable. */
    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager);
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        playing = true;
        viewPager.postDelayed(next, autoPlayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        viewPager.removeCallbacks(next);
    }
}
