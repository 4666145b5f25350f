package cn.evberen.android.module.accountBook;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

/**
 * The web page (extra "url") where a member applies for the account book's payment code, or to
 * promote it (Mine › 记账本 / 推广 while not yet opened).
 */
@Route(path = "/accountBook/applyAccountBookAct")
public class ApplyAccountBookAct extends BaseAct {

    private WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.apply_account_book_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("申请收款码", null, null);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps the links that pages open inside this WebView, so they join
        // the history that back steps through.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ServerConfig.rewrite(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page's history first, and the screen closes only when no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
