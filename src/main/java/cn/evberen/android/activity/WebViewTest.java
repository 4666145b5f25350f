package cn.evberen.android.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import cn.evberen.android.ListenerUtil.MyWebViewClient;
import cn.evberen.android.base.BaseAct;

import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

/**
 * A titled web page: the page of extra "urls" (help centre), or the description page of the
 * goods of extra "idgoods".
 */
public class WebViewTest extends BaseAct {

    @Override
    protected int getLayout() {
        return R.layout.web_view_test_layout;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // With no "title" extra, the goods detail title is used.
        initToolBar(TextUtils.isEmpty(title) ? "商品详情" : title, "", null);
        String url = getIntent().getStringExtra("urls");
        // A "urls" extra wins. Without it, the goods page is built from "idgoods", which is 0 when
        // absent.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.mall.example/new/fwb/test/goods_detail.php?goods_id=" + getIntent().getIntExtra("idgoods", 0);
        }
        WebView webView = (WebView) findViewById(R.id.web_view_test);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // Every URL goes through ServerConfig.rewrite before it loads.
        webView.loadUrl(ServerConfig.rewrite(url));
    }
}
