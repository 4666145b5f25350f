package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.fragment.other.BrowseFragment;
import com.drarilin.android.pojo.AdvertPO;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on an advert opens its page.
 */
class AdvertClickListener implements View.OnClickListener {

    private final ShopAdapter.AdvertBannerView bannerView;
    private final AdvertPO advert;

    AdvertClickListener(ShopAdapter.AdvertBannerView bannerView, AdvertPO advert) {
        this.bannerView = bannerView;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(v.getContext());
        // The browse screen needs a CLBaseActivity. If none comes from the view's context, the tap
        // is ignored.
        if (activity != null) {
            // The advert is fixed when the listener is made, so a page showing another advert
            // needs a new listener.
            BrowseFragment.goToWebBrowseFragment(activity, advert.getUrl());
        }
    }
}
