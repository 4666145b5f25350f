/*
 * Declares the app's persisted objects as get, set and remove methods. The @Preferences annotation
 * marks the interface for the treasure library, and AppPreferences$$Preferences implements it by
 * storing each object as a string in SharedPreferences under the lowercased property name, e.g.
 * getVerifyPO uses verifypo.
 */
package com.drarilin.android.util;

import cn.evberen.android.bean.CommonData;
import cn.evberen.android.bean.MallData;

import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.drarilin.android.pojo.WebLocationPO;

@Preferences
public interface AppPreferences {

    public VerifyPO getVerifyPO();

    public void setVerifyPO(VerifyPO poVal);

    @Remove
    public void removeVerifyPO();

    /**
     * This pair has no remove method, so the stored wallet info changes only when it is
     * overwritten.
     */
    public WalletInfoPO getMyWalletInfoPO();

    public void setMyWalletInfoPO(WalletInfoPO poVal);

    public WeChatReqAuthPO getWeChatReqAuthPO();

    public void setWeChatReqAuthPO(WeChatReqAuthPO poVal);

    @Remove
    public void removeWeChatReqAuthPO();

    /**
     * The receive and send locations share one type but are stored under separate keys.
     */
    public WebLocationPO getCreateExpressReceiveLocation();

    public void setCreateExpressReceiveLocation(WebLocationPO poVal);

    @Remove
    public void removeCreateExpressReceiveLocation();

    public WebLocationPO getCreateExpressSendLocation();

    public void setCreateExpressSendLocation(WebLocationPO poVal);

    @Remove
    public void removeCreateExpressSendLocation();

    public MallData getMallData();

    public void setMallData(MallData poVal);

    @Remove
    public void removeMallData();


    public CommonData getCommonData();

    public void setCommonData(CommonData poVal);

    @Remove
    public void removeCommonData();

    /**
     * The implementation reads the logged-in user's profile from local preferences under
     * loginuserprofile.
     */
    public UserProfilePO getLoginUserProfile();

    public void setLoginUserProfile(UserProfilePO userProfilePO);

    @Remove
    public void removeLoginUserProfile();
}
