package net.selrozo.b2b2c.android.http;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.manager.BaseApi;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 同步的 HTTP 请求; call it off the main thread.
 */
public class HttpHelper {

    /**
     * Posts the parameters as a form and returns the answer's body; an HTTP error status throws.
     */
    public static String post(String url, Map<String, String> params) throws IOException {
        List<BaseApi.NameValuePair> pairs = new ArrayList<BaseApi.NameValuePair>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string, so the parameter is still present.
                pairs.add(new BaseApi.NameValuePair(entry.getKey(), entry.getValue() == null ? "" : entry.getValue()));
            }
        }
        Response response = ApiManager.getInstance().postForm(new Request.Builder(), url, pairs);
        // string() reads the whole body and closes it, before the status is checked.
        String body = response.body().string();
        if (!response.isSuccessful()) {
            // The message carries the status and the url, not the body.
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return body;
    }
}
