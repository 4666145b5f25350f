package com.drarilin.android.fragment.express;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

import java.net.HttpURLConnection;

/**
 * The settlement account was kept: the store form comes next.
 */
class SettlementSubmitCallback implements RemoteDataHandler.Callback {

    private final BankSettlementFragment fragment;

    SettlementSubmitCallback(BankSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (data.getCode() == HttpURLConnection.HTTP_OK) {
            // The store form starts before this activity finishes, so this screen is gone from the
            // back stack.
            fragment.getCLBaseActivity().startCommonFragmentActivity(ApplyStoreFragment.class, null, false);
            fragment.getActivity().finish();
        } else {
            // On failure the user stays on this screen with the account as entered.
            ShopHelper.showApiError(fragment.getActivity(), data.getJson());
        }
    }
}
