/*
 * Click listener that hands the fragment's storeO2oPhone to ShopHelper.call, with the hosting
 * activity as context.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.view.View;

import net.selrozo.b2b2c.android.common.ShopHelper;

class GoodsDetailFragmentClosure6 implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure6(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The number is read at click time, so updates made after the listener is set still apply.
        ShopHelper.call(fragment.getActivity(), fragment.storeO2oPhone);
    }
}
