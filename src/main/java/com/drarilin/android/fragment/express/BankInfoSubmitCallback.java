package com.drarilin.android.fragment.express;

import android.os.Bundle;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

import java.net.HttpURLConnection;

/**
 * The bank account was kept: the settlement account form comes next.
 */
class BankInfoSubmitCallback implements RemoteDataHandler.Callback {

    private final BankFragment fragment;

    BankInfoSubmitCallback(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        // The answer can come after the screen has gone; there is then nothing to open or finish.
        if (fragment.getActivity() == null) {
            return;
        }
        if (data.getCode() == HttpURLConnection.HTTP_OK) {
            // This screen is finished after opening the next one, so Back does not return to the
            // saved form.
            fragment.getCLBaseActivity().startCommonFragmentActivity(BankSettlementFragment.class, new Bundle(), false);
            fragment.getActivity().finish();
        } else {
            ShopHelper.showApiError(fragment.getActivity(), data.getJson());
        }
    }
}
