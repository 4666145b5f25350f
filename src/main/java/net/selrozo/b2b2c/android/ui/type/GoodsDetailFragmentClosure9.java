/*
 * Click listener that calls changeFreagemt(2) on the hosting GoodsDetailsActivity.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.view.View;

class GoodsDetailFragmentClosure9 implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure9(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This cast works only while the fragment is attached to a GoodsDetailsActivity.
     */
    @Override
    public void onClick(View v) {
        ((GoodsDetailsActivity) fragment.getActivity()).changeFreagemt(2);
    }
}
