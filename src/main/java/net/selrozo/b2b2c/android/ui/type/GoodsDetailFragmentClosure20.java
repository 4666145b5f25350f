/*
 * Callback for a remote request made from the goods detail fragment: a 200 response sets the
 * favourite button's selected state to btnState, and any other code shows the API error from the
 * response JSON.
 */
package net.selrozo.b2b2c.android.ui.type;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

class GoodsDetailFragmentClosure20 implements RemoteDataHandler.Callback {
    final GoodsDetailFragment fragment;
    /**
     * This value is unboxed when passed to setSelected, so it must not be null.
     */
    final Boolean btnState;

    GoodsDetailFragmentClosure20(GoodsDetailFragment fragment, Boolean btnState) {
        this.fragment = fragment;
        this.btnState = btnState;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        String json = data.getJson();
        if (data.getCode() == 200) {
            fragment.btnGoodsFav.setSelected(btnState);
        } else {
            ShopHelper.showApiError(fragment.getActivity(), json);
        }
    }
}
