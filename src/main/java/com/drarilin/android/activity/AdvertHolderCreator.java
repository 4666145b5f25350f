package com.drarilin.android.activity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

/**
 * Makes the pages of the home advert banner.
 */
class AdvertHolderCreator implements CBViewHolderCreator<MainActivity.AdvertBannerHolder> {

    private final MainActivity activity;

    AdvertHolderCreator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public MainActivity.AdvertBannerHolder createHolder() {
        // Each banner page gets a new inner holder bound to this activity.
        return activity.new AdvertBannerHolder();
    }
}
