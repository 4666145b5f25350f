/*
 * Callback that records a remote request's outcome on the fragment: code 200 sets fragment.flag to
 * true, and any other code stores the raw response JSON in fragment.errorMsg.
 */
package net.selrozo.b2b2c.android.ui.type;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

class GoodsDetailFragmentClosure22 implements RemoteDataHandler.Callback {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure22(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        String json = data.getJson();
        if (data.getCode() == 200) {
            // This callback never clears flag, so a later failure leaves it true.
            fragment.flag = true;
        } else {
            fragment.errorMsg = json;
        }
    }
}
