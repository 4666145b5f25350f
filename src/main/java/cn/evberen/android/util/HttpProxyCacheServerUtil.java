/*
 * Lazily creates one shared video caching proxy, limited to 1000 files and 1024 * 1024 * 1024 =
 * 1,073,741,824 bytes.
 */
package cn.evberen.android.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class HttpProxyCacheServerUtil {
    private static HttpProxyCacheServer proxyServer;
    public static HttpProxyCacheServer  getProxyInstance(Context mContext) {
        // Only the context from the first call is used. Later calls return the same server.
        if (proxyServer == null) {
            proxyServer = new HttpProxyCacheServer.Builder(mContext).maxCacheFilesCount(1000)
                    .maxCacheSize(1024 * 1024 * 1024)
                    .build();
        }
        return proxyServer;
    }
}
