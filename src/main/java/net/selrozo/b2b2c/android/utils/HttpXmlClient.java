package net.selrozo.b2b2c.android.utils;

import net.selrozo.b2b2c.android.http.HttpHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Synchronous form POST of the older screens (call it off the main thread): the answer's body, or
 * "" when the server could not be reached or answered with an error status.
 */
public class HttpXmlClient {

    public static String post(String url, Map<String, String> params) {
        try {
            return HttpHelper.post(url, params);
        } catch (IOException e) {
            return "";
        }
    }
}
