package com.drarilin.android.app;

import cn.evberen.android.bean.CommonData;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.TokenPO;
import com.drarilin.android.pojo.VerifyPO;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * The logged-in account of the older courier screens: its token, phone and identity check, kept
 * where the live app keeps them (the token in AppPreferences' CommonData, the verification record
 * in AppPreferences, the login phone in SpUtils "oldphone").
 */
public class AccountManager {

    public VerifyPO getVerifyPO() {
        return ApiManager.getInstance().getAppPreferences().getVerifyPO();
    }

    public void saveToken(TokenPO token) {
        CommonData commonData = ApiManager.getInstance().getAppPreferences().getCommonData();
        // Before the first login no CommonData is stored, so a fresh one is made to hold the
        // token.
        if (commonData == null) {
            commonData = new CommonData();
        }
        // Only the two tokens are replaced; the rest of the stored CommonData is kept.
        commonData.setToken(token.getToken());
        commonData.setLogisticsUploadToken(token.getUploadToken());
        // Written back so the new tokens last beyond this call.
        ApiManager.getInstance().getAppPreferences().setCommonData(commonData);
    }

    public String getPhone() {
        // Same key that saveMobile writes.
        return SpUtils.getSpString(MyShopApplication.getInstance(), "oldphone");
    }

    public void saveMobile(String phone) {
        SpUtils.writeSp(MyShopApplication.getInstance(), "oldphone", phone);
    }
}
