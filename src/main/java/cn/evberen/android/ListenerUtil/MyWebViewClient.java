package cn.evberen.android.ListenerUtil;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarilin.android.manager.ServerConfig;

/**
 * Keeps the links of a page inside the same web view.
 */
public class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The rewritten link is loaded here. Returning true stops the web view from also loading
        // the raw url.
        view.loadUrl(ServerConfig.rewrite(url));
        return true;
    }
}
