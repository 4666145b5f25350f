// Stand-in for AndroidVideoCache (com.danikula.videocache): no local caching proxy is started; the
// player is given the video's own URL, sent through the app's one server setting
// (ServerConfig.rewrite), since this is the place that opens the URL for the player.
package com.danikula.videocache;

import android.content.Context;

import com.drarilin.android.manager.ServerConfig;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return ServerConfig.rewrite(url);
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        /**
         * Ignored here, as is maxCacheSize; the library limits its cache with both.
         */
        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
