/*
 * Shows the points rules as a web page in a WebView, loaded with caching off and JavaScript
 * enabled.
 */
package cn.evberen.android.module.integralMall;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

@Route(path = "/integral/integralInstructionsAct")
public class IntegralInstructionsActivity extends BaseAct {

    @BindView(R.id.webView)
    WebView webView;
    private WebSettings settings;

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_instructions;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("龟米说明", "", null);
        settings = webView.getSettings();
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持JS
        settings.setJavaScriptEnabled(true);

        // The fixed address passes through ServerConfig.rewrite before loadUrl, so the page
        // requested is whatever that method returns.
        webView.loadUrl(ServerConfig.rewrite("https://new.shop.example/index/point_goods/Analysis"));
    }
}
