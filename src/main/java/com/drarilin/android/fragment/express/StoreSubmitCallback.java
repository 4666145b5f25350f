package com.drarilin.android.fragment.express;

import android.widget.Toast;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

import java.net.HttpURLConnection;

/**
 * The store application was received: it now waits for the review, and the form closes.
 */
class StoreSubmitCallback implements RemoteDataHandler.Callback {

    private final ApplyStoreFragment fragment;

    StoreSubmitCallback(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        // The reply can arrive after the fragment has left its activity; nothing is shown then.
        if (fragment.getActivity() == null) {
            return;
        }
        // Only HTTP 200 counts as received; any other code shows the server's error and keeps the
        // form open.
        if (data.getCode() == HttpURLConnection.HTTP_OK) {
            Toast.makeText(fragment.getContext(), "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
        } else {
            ShopHelper.showApiError(fragment.getActivity(), data.getJson());
        }
    }
}
