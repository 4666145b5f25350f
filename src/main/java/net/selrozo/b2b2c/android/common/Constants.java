package net.selrozo.b2b2c.android.common;

/**
 * Constants of the mall screens.
 */
public class Constants {

    /**
     * Prefix of the per-city push tag: the broadcast action that subscribes a city, and the setting
     * remembering that it was subscribed.
     */
    public static final String ALL_CITY = "net.selrozo.b2b2c.android.ALL_CITY_";
}
