/*
 * Holds one string key for an update download address.
 */
package cn.evberen.android;

public class NewConstant {

    public static final String UPDATE_DOWNLOAD_URL = "update_download_url";
}
