/*
 * Implements AppPreferences on top of one SharedPreferences file, storing each object as a string
 * under a fixed lowercase key taken from its property name. Each setter asks the Converter.Factory
 * for a converter from the object's class to String and stores the result. Each getter reads the
 * string back, null when the key is absent, and converts it into the object. The remove methods
 * just delete their key and need no factory. Every write goes through apply(), which updates the
 * in-memory preferences at once and writes to disk in the background.
 */
package com.drarilin.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.evberen.android.bean.CommonData;
import cn.evberen.android.bean.MallData;

import com.baoyz.treasure.Converter;

public class AppPreferences$$Preferences implements AppPreferences {

    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    /**
     * Turns objects into strings and back. Every getter and setter throws NullPointerException
     * while this is null, but the remove methods still work.
     */
    private Converter.Factory mConverterFactory;

    /**
     * Opens the file named apppreferences in private mode, so only this app can read it.
     */
    public AppPreferences$$Preferences(Context context, Converter.Factory factory) {
        mPreferences = context.getSharedPreferences("apppreferences", Context.MODE_PRIVATE);
        mConverterFactory = factory;
    }

    /**
     * Gives each name its own file. For example, name "u1" opens apppreferences_u1, so separate
     * names keep separate values under the same keys.
     */
    public AppPreferences$$Preferences(Context context, Converter.Factory factory, String name) {
        mConverterFactory = factory;
        mPreferences = context.getSharedPreferences("apppreferences_" + name, Context.MODE_PRIVATE);
    }

    public com.drarilin.android.pojo.VerifyPO getVerifyPO() {
        if (null == mConverterFactory) {
            // Fails before any read, so a missing factory surfaces at the first getter call, not
            // later inside a converter.
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, com.drarilin.android.pojo.VerifyPO> converter = mConverterFactory
                .toType(com.drarilin.android.pojo.VerifyPO.class);
        // A missing key yields null, and that null is passed on to the converter; what comes back
        // then depends on the converter.
        String string = mPreferences.getString("verifypo", null);
        return converter.convert(string);
    }

    public void setVerifyPO(com.drarilin.android.pojo.VerifyPO verifyPO) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<com.drarilin.android.pojo.VerifyPO, String> converter = mConverterFactory
                .fromType(com.drarilin.android.pojo.VerifyPO.class);
        String string = converter.convert(verifyPO);
        // apply() returns before the disk write finishes, yet a getter called right after already
        // sees the new string.
        mPreferences.edit().putString("verifypo", string).apply();
    }
    
    @Override
    public void removeVerifyPO() {
        // Deletes only the verifypo key; every other stored object stays.
        mPreferences.edit().remove("verifypo").apply();
    }

    public com.drarilin.android.pojo.WalletInfoPO getMyWalletInfoPO() {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, com.drarilin.android.pojo.WalletInfoPO> converter = mConverterFactory
                .toType(com.drarilin.android.pojo.WalletInfoPO.class);
        String string = mPreferences.getString("mywalletinfopo", null);
        return converter.convert(string);
    }

    /**
     * Stored under mywalletinfopo. This class has no method that deletes this key, so only another
     * set replaces the value.
     */
    public void setMyWalletInfoPO(com.drarilin.android.pojo.WalletInfoPO po) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<com.drarilin.android.pojo.WalletInfoPO, String> converter = mConverterFactory
                .fromType(com.drarilin.android.pojo.WalletInfoPO.class);
        String string = converter.convert(po);
        mPreferences.edit().putString("mywalletinfopo", string).apply();
    }

    /**
     * Reads key wechatreqauthpo and converts it to WeChatReqAuthPO the same way as the other
     * getters.
     */
    public com.drarilin.android.pojo.WeChatReqAuthPO getWeChatReqAuthPO() {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, com.drarilin.android.pojo.WeChatReqAuthPO> converter = mConverterFactory
                .toType(com.drarilin.android.pojo.WeChatReqAuthPO.class);
        String string = mPreferences.getString("wechatreqauthpo", null);
        return converter.convert(string);
    }

    public void setWeChatReqAuthPO(com.drarilin.android.pojo.WeChatReqAuthPO po) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<com.drarilin.android.pojo.WeChatReqAuthPO, String> converter = mConverterFactory
                .fromType(com.drarilin.android.pojo.WeChatReqAuthPO.class);
        String string = converter.convert(po);
        mPreferences.edit().putString("wechatreqauthpo", string).apply();
    }
    
    @Override
    public void removeWeChatReqAuthPO() {
        mPreferences.edit().remove("wechatreqauthpo").apply();
    }

    @Override
    public com.drarilin.android.pojo.WebLocationPO getCreateExpressReceiveLocation() {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, com.drarilin.android.pojo.WebLocationPO> converter = mConverterFactory
                .toType(com.drarilin.android.pojo.WebLocationPO.class);
        String string = mPreferences.getString("createexpressreceivelocation", null);
        return converter.convert(string);
    }

    @Override
    public void setCreateExpressReceiveLocation(com.drarilin.android.pojo.WebLocationPO webLocationPO) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<com.drarilin.android.pojo.WebLocationPO, String> converter = mConverterFactory
                .fromType(com.drarilin.android.pojo.WebLocationPO.class);
        String string = converter.convert(webLocationPO);
        mPreferences.edit().putString("createexpressreceivelocation", string).apply();
    }
    
    @Override
    public void removeCreateExpressReceiveLocation() {
        mPreferences.edit().remove("createexpressreceivelocation").apply();
    }

    @Override
    public com.drarilin.android.pojo.WebLocationPO getCreateExpressSendLocation() {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, com.drarilin.android.pojo.WebLocationPO> converter = mConverterFactory
                .toType(com.drarilin.android.pojo.WebLocationPO.class);
        String string = mPreferences.getString("createexpresssendlocation", null);
        return converter.convert(string);
    }

    @Override
    public void setCreateExpressSendLocation(com.drarilin.android.pojo.WebLocationPO webLocationPO) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<com.drarilin.android.pojo.WebLocationPO, String> converter = mConverterFactory
                .fromType(com.drarilin.android.pojo.WebLocationPO.class);
        String string = converter.convert(webLocationPO);
        mPreferences.edit().putString("createexpresssendlocation", string).apply();
    }
    
    @Override
    public void removeCreateExpressSendLocation() {
        mPreferences.edit().remove("createexpresssendlocation").apply();
    }

    /**
     * Same read pattern for MallData under key malldata; the factory must be able to convert this
     * class from the imported bean package.
     */
    public MallData getMallData() {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, MallData> converter = mConverterFactory.toType(MallData.class);
        String string = mPreferences.getString("malldata", null);
        return converter.convert(string);
    }

    public void setMallData(MallData poVal) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<MallData, String> converter = mConverterFactory
                .fromType(MallData.class);
        String string = converter.convert(poVal);
        mPreferences.edit().putString("malldata", string).apply();
    }

    @Override
    public void removeMallData() {
        mPreferences.edit().remove("malldata").apply();
    }

    /**
     * Reads key commondata and converts it to CommonData; the factory must handle this class as
     * well.
     */
    public CommonData getCommonData() {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, CommonData> converter = mConverterFactory.toType(CommonData.class);
        String string = mPreferences.getString("commondata", null);
        return converter.convert(string);
    }

    public void setCommonData(CommonData poVal) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<CommonData, String> converter = mConverterFactory.fromType(CommonData.class);
        String string = converter.convert(poVal);
        mPreferences.edit().putString("commondata", string).apply();
    }

    @Override
    public void removeCommonData() {
        mPreferences.edit().remove("commondata").apply();
    }

    @Override
    public com.drarilin.android.pojo.UserProfilePO getLoginUserProfile() {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<String, com.drarilin.android.pojo.UserProfilePO> converter = mConverterFactory.toType(com.drarilin.android.pojo.UserProfilePO.class);
        String str = mPreferences.getString("loginuserprofile", null);
        return converter.convert(str);
    }

    @Override
    public void setLoginUserProfile(com.drarilin.android.pojo.UserProfilePO userProfilePO) {
        if (null == mConverterFactory) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        Converter<com.drarilin.android.pojo.UserProfilePO, String> converter = mConverterFactory.fromType(com.drarilin.android.pojo.UserProfilePO.class);
        String str = converter.convert(userProfilePO);
        mPreferences.edit().putString("loginuserprofile", str).apply();
    }

    @Override
    public void removeLoginUserProfile() {
        mPreferences.edit().remove("loginuserprofile").apply();
    }
}
