/*
 * Shows a web page inside the template fragment's content area, configured for JavaScript and DOM
 * storage with caching and zoom turned off. The page URL and an optional title come from the
 * fragment arguments, and the URL is passed through ServerConfig.rewrite before loading. Once the
 * page is running, its reported title replaces the header title, and link taps keep navigating
 * inside the same WebView. Other screens open it with goToWebBrowseFragment, which packs the URL
 * into the arguments that setupContextView later reads.
 */
package com.drarilin.android.fragment.other;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.manager.ServerConfig;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;

/**
 * 说明：浏览网页的fragment
 */
public class BrowseFragment extends TemplateFragment {
    private static final String TAG = "BrowseFragment";
    public static final String KEY_URL = "key_url";
    public static final String KEY_INFO = "key_info";
    public static final String KEY_TITLE = "key_title";
    private WebView mWebView;
    private String mUrl;

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        mLayerContextView.setLayoutResource(R.layout.fm_browse);
        // The stub's layout root is cast straight to WebView, so fm_browse must have a WebView as
        // its root element.
        mWebView = (WebView) mLayerContextView.inflate();
        //设置WebView属性，能够执行Javascript脚本
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        //适配不绘制带硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // TEXT_AUTOSIZING is used from KitKat on; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //加载需要显示的网页
        if (getArguments() != null) {
            String title = getArguments().getString(KEY_TITLE);
            // With no title argument, as when opened through goToWebBrowseFragment, the header
            // shows the web_introduce string.
            if (title == null) {
                title = getString(R.string.web_introduce);
            }
            setTitle(title);
            mUrl = getArguments().getString(KEY_URL);
            mWebView.loadUrl(ServerConfig.rewrite(mUrl));
        }
        showBackBtn();

        setupListener();
    }

    protected void setupListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null or empty page titles are ignored, so the argument or default title stays
                // visible.
                if (title != null && !title.isEmpty()) {
                    setTitle(title);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing the link to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was destroyed before setupContextView assigned the
        // WebView.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearCache(true);
        }
    }

    public static void goToWebBrowseFragment(CLBaseActivity from, String url) {
        // A null URL opens nothing.
        if (url != null) {
            Bundle bundle = new Bundle();
            bundle.putString(BrowseFragment.KEY_URL, url);
            from.startCommonFragmentActivity(BrowseFragment.class, bundle, false);
        }
    }

}
