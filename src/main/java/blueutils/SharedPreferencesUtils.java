package blueutils;

import android.content.Context;
import android.content.SharedPreferences;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * The Bluetooth printer's saved device settings (file "device"): a flag is read as a boolean, anything
 * else as text.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "device";

    public static Object getDevice(String key, Object defaultObject) {
        SharedPreferences sp = MyShopApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any non-boolean default is passed as text, so the result is a String. A null default
        // gives null when the key is absent.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
