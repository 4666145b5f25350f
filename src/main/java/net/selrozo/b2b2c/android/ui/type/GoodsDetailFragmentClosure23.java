/*
 * Callback that stores a request's result on the fragment: a 200 code sets fragment.flag to true,
 * and any other code puts the response JSON into fragment.errorMsg.
 */
package net.selrozo.b2b2c.android.ui.type;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

class GoodsDetailFragmentClosure23 implements RemoteDataHandler.Callback {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure23(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        String json = data.getJson();
        if (data.getCode() == 200) {
            fragment.flag = true;
        } else {
            // errorMsg holds the whole JSON body, not a parsed message.
            fragment.errorMsg = json;
        }
    }
}
