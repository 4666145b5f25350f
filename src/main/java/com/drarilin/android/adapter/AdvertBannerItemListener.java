package com.drarilin.android.adapter;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

/**
 * Makes the pages of the shop's advert banner.
 */
class AdvertBannerItemListener implements CBViewHolderCreator<ShopAdapter.AdvertBannerView> {

    private final ShopAdapter.AdViewHolder holder;
    private final ShopAdapter adapter;

    AdvertBannerItemListener(ShopAdapter.AdViewHolder holder, ShopAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public ShopAdapter.AdvertBannerView createHolder() {
        // AdvertBannerView is an inner class, so each page is tied to this adapter. A new page is
        // made on every call.
        return adapter.new AdvertBannerView();
    }
}
