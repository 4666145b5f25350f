package com.drarilin.android.fragment.express;

import net.selrozo.b2b2c.android.common.T;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import java.net.HttpURLConnection;

/**
 * The licence picture was uploaded (or not): the waiting dialog closes and the user is told.
 */
class LicenceImageUploadCallback implements RemoteDataHandler.Callback {

    private final BankFragment fragment;

    LicenceImageUploadCallback(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        // Closed first, so the waiting dialog goes away even when the screen is already gone.
        ToastUtil.dissMissDialog();
        if (fragment.getActivity() == null) {
            return;
        }
        // Any code other than 200 counts as a failure.
        T.showShort(fragment.getActivity(), data.getCode() == HttpURLConnection.HTTP_OK ? "上传成功" : "上传失败");
    }
}
