/*
 * Click listener that passes the clicked view to the fragment's btnGoodsFavClick, so the favourite
 * logic stays in the fragment.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.view.View;

class GoodsDetailFragmentClosure5 implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure5(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.btnGoodsFavClick(v);
    }
}
