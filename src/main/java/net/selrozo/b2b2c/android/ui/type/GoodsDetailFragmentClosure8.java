/*
 * Click listener that opens newStoreInFoActivity for the store of the goods on show.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.content.Intent;
import android.view.View;

import net.selrozo.b2b2c.android.ui.store.newStoreInFoActivity;

class GoodsDetailFragmentClosure8 implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure8(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), newStoreInFoActivity.class);
        // store_id is read when the button is clicked, and the receiving activity must look it up
        // under the "store_id" key.
        intent.putExtra("store_id", fragment.store_id);
        fragment.startActivity(intent);
    }
}
