/*
 * Click listener that opens StoreO2oAddressActivity and passes it the fragment's store address
 * string.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.content.Intent;
import android.view.View;

class GoodsDetailFragmentClosure7 implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure7(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), StoreO2oAddressActivity.class);
        // The value is read at click time, and StoreO2oAddressActivity must read it under the same
        // "address" key.
        intent.putExtra("address", fragment.storeO2oAddressString);
        fragment.startActivity(intent);
    }
}
