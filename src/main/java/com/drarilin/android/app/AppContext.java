package com.drarilin.android.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AdvertPO;
import com.drarilin.android.pojo.CategoryPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.WebLocationPO;

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * State of the older courier screens. What the live app keeps too (login, profile, verification,
 * default address, pay result, location) is read from and written to the same place as there
 * (ApiManager and its preferences, SpUtils); the shop's categories, adverts and cart key are kept
 * here for the running application.
 */
public class AppContext {

    /**
     * Rebuilt by getInstance whenever the application object changes.
     */
    private static AppContext instance;

    private final Context context;
    private final AccountManager accountManager = new AccountManager();
    private final PayResult payResult = new PayResult();
    private List<CategoryPO> categories;
    private List<AdvertPO> adverts;
    private String cartKey;
    /**
     * Kept in memory only; setLocation also writes the coordinates to SpUtils.
     */
    private BDLocation location;

    private AppContext(Context context) {
        this.context = context;
    }

    /**
     * One instance per running application.
     */
    public static synchronized AppContext getInstance() {
        Context context = MyShopApplication.getInstance();
        // A new application object means a new instance, so categories, adverts, cart key and
        // location then start empty.
        if (instance == null || instance.context != context) {
            instance = new AppContext(context);
        }
        return instance;
    }

    public boolean isLogin() {
        return ApiManager.getInstance().isLogin();
    }

    public UserProfilePO getUserProfile() {
        return ApiManager.getInstance().getLocalUserProfilePO();
    }

    public void saveProfile(UserProfilePO profile) {
        ApiManager.getInstance().setLocalUserProfilePO(profile);
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    /**
     * Registers the push alias of this device (the member id), so pushes for the member reach it.
     */
    public void setAlias(Context context, String alias) {
        // No callback is passed, so whether the alias was set is not reported here.
        JPushInterface.setAlias(context, alias, null);
    }

    /**
     * Forgets the login on this device.
     */
    public void logout() {
        ApiManager.getInstance().logout();
        // The cart key belongs to the logged-in session. Categories and adverts stay.
        cartKey = null;
    }

    public List<CategoryPO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryPO> categories) {
        this.categories = categories;
    }

    public List<AdvertPO> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<AdvertPO> adverts) {
        this.adverts = adverts;
    }

    public String getCartKey() {
        return cartKey;
    }

    public void setCartKey(String cartKey) {
        this.cartKey = cartKey;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    /**
     * The default delivery address of the user, as the live express screens keep it.
     */
    public WebLocationPO getDefaultAddress() {
        return ApiManager.getInstance().getDefaultAddress();
    }

    public void setDefaultAddress(WebLocationPO address) {
        ApiManager.getInstance().setDefaultAddress(address);
    }

    public BDLocation getLocation() {
        return location;
    }

    /**
     * Keeps the last position and writes it where the live app keeps its own ("latitude",
     * "longitude").
     */
    public void setLocation(BDLocation location) {
        this.location = location;
        // Coordinates are stored as text, for example 31.23 as "31.23".
        SpUtils.writeSp(context, "latitude", location.getLatitude() + "");
        SpUtils.writeSp(context, "longitude", location.getLongitude() + "");
    }
}
