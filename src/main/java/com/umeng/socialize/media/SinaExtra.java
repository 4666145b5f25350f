/*
 * Checks a Weibo access token by posting it, with the app key from the SINA platform
 * configuration, to Weibo's token-info endpoint through the Weibo SDK's async runner. The call
 * returns at once; the outcome arrives later through a UMAuthListener, either the raw response
 * text on success or the wrapped exception on failure.
 */
package com.umeng.socialize.media;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class SinaExtra {
    public SinaExtra() {
    }

    public static void JudgeAccessToken(Context context, String accessToken, final UMAuthListener listener) {
        // Casts the platform entry for SHARE_MEDIA.SINA to SinaWeibo to read its appKey, which the
        // request parameters need.
        final PlatformConfig.SinaWeibo sinaWeibo = (PlatformConfig.SinaWeibo)PlatformConfig.getPlatform(SHARE_MEDIA.SINA);
        WeiboParameters requestParam = new WeiboParameters(sinaWeibo.appKey);
        requestParam.put("access_token", accessToken);
        AsyncWeiboRunner tokenRequest = new AsyncWeiboRunner(context);
        // Sent as an asynchronous POST, so the listener is called only after this method has
        // returned.
        tokenRequest.requestAsync("https://api.weibo.com/oauth2/get_token_info", requestParam, "POST", new RequestListener() {
            @Override
            public void onComplete(String response) {
                // The response is passed on unparsed under the key "result", so the listener must
                // parse it itself.
                HashMap<String, String> res = new HashMap<>();
                res.put("result", response);
                // Reports action code 2 on both the success and error paths, so listeners tell the
                // outcome apart by which callback runs.
                listener.onComplete(SHARE_MEDIA.SINA, 2, res);
            }

            @Override
            public void onWeiboException(WeiboException error) {
                // Wraps the WeiboException as the cause of a new Throwable, so the original error
                // is reachable through getCause.
                listener.onError(SHARE_MEDIA.SINA, 2, new Throwable(error));
            }
        });
    }
}
