/*
 * Click listener that calls changeFreagemt(1) on the hosting GoodsDetailsActivity.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.view.View;

class GoodsDetailFragmentClosure3 implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure3(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast requires the fragment to be attached to a GoodsDetailsActivity.
     */
    @Override
    public void onClick(View v) {
        ((GoodsDetailsActivity) fragment.getActivity()).changeFreagemt(1);
    }
}
