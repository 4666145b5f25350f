package net.selrozo.b2b2c.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one SharedPreferences file. The application hands over
 * its context once (init), so the calls without a Context can read too.
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    /**
     * Set by init. The calls without a Context need init to have run first.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a value under its own type: booleans, ints, longs and floats as such, anything else as
     * its text.
     */
    public static void writeSp(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is stored with putString(null), which removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    public static void putSpString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void putSpBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored value as text, whatever type it was written with; "" when there is none.
     */
    public static String getSpString(Context context, String key) {
        // Reading through getAll takes any stored type as text: an int 5 gives "5", true gives
        // "true".
        Object value = getSp(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String getSpString(String key, String defValue) {
        Object value = getSp(sContext).getAll().get(key);
        // defValue is returned only when the key is absent.
        return value == null ? defValue : String.valueOf(value);
    }

    public static boolean getSpBoolean(Context context, String key) {
        Object value = getSp(context).getAll().get(key);
        // Only a stored Boolean true gives true; the text "true" gives false.
        return value instanceof Boolean && (Boolean) value;
    }

    public static int getSpInteger(Context context, String key) {
        Object value = getSp(context).getAll().get(key);
        // Any stored number is cut to int: a float 2.7 gives 2. Text gives 0.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
