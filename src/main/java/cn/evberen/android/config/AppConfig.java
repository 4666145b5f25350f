/*
 * Keeps app-wide state in public static fields and reads a few settings from stored preferences.
 * The store key, id and name getters refresh their cached field from the mall data in ApiManager's
 * preferences when that data exists. When it does not exist, they return whatever the field last
 * held, which is null if it was never set. The area code and login key are read from shared
 * preferences on every call, and setLoginKey writes the value that getLoginKey reads back.
 */
package cn.evberen.android.config;

import cn.evberen.android.bean.AreaConfig;
import cn.evberen.android.bean.WelcomeBean;

import com.drarilin.android.manager.ApiManager;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class AppConfig {

    public static String key;
    public static String store_id;
    public static String store_name;
    public static boolean closeBluetooth = true;
    public static double totalPriceInStore;
    public static double delivery_lat;
    public static double delivery_lon;
    public static int noticeNumber = 0;
    public static AreaConfig PageFeeData;
    public static WelcomeBean Welcomedata;

    /**
     *获取存储地区编码
     */
    public static String getADcode() {
        return SpUtils.getSpString(MyShopApplication.getInstance(), "ADCODE");
    }

    public static String getStoreKey() {
        // When mall data is missing, the earlier cached key is kept and returned rather than
        // cleared. The same pattern repeats in getStoreId and getStoreName.
        if (ApiManager.getInstance().getAppPreferences().getMallData() != null) {
            key = ApiManager.getInstance().getAppPreferences().getMallData().getKey();
        }
        return key;
    }


    public static String getStoreId() {
        if (ApiManager.getInstance().getAppPreferences().getMallData() != null) {
            store_id = ApiManager.getInstance().getAppPreferences().getMallData().getStore_id();
        }
        return store_id;
    }

    public static String getStoreName() {
        if (ApiManager.getInstance().getAppPreferences().getMallData() != null) {
            store_name = ApiManager.getInstance().getAppPreferences().getMallData().getStore_name();
        }
        return store_name;
    }

    public static String getLoginKey(){
        String loginKey = SpUtils.getSpString("loginKey","");
        return loginKey;
    }
    public static void setLoginKey(String str){
        // This writes under the same "loginKey" name that getLoginKey reads, so the two names must
        // stay identical.
        SpUtils.writeSp(MyShopApplication.getInstance(),"loginKey",str);
    }
}
