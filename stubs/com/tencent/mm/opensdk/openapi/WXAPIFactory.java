// Stand-in for the WeChat SDK (com.tencent.mm.opensdk): the way to the WeChat client.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        // This stub ignores appId, while the WeChat SDK binds the API it returns to that app id.
        return new IWXAPI(context.getApplicationContext());
    }
}
