package cn.evberen.android.activity;

import android.webkit.WebView;

import cn.evberen.android.ListenerUtil.MyWebViewClient;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.HtmlEven;
import cn.evberen.android.util.JsToJava;

import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

/**
 * The goods description editor: a web page that hands the written description (HTML) to the app
 * through window.android.jsMethod(html) (JsToJava: kept under SP "html" and posted as HtmlEven to
 * the goods editor); the page closes once it has.
 */
public class GoodsWebViewActivity extends BaseAct {
    private static final String EDITOR_URL = "http://www.mall.example/new/fwb/test/editor.html";

    @Override
    protected int getLayout() {
        return R.layout.goods_web_view_layout;
    }

    @Override
    protected void initView() {
        initToolBar("商品描述", "", null);
        // Registered before the page loads, so the HtmlEven posted after the description is sent
        // is not missed. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        WebView webView = (WebView) findViewById(R.id.goods_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls window.android.jsMethod(html), so the name "android" must match the
        // page's script.
        webView.addJavascriptInterface(new JsToJava(), "android");
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(ServerConfig.rewrite(EDITOR_URL));
    }

    /**
     * Any HtmlEven closes this page. The HTML itself goes on to the goods editor.
     */
    public void onEventMainThread(HtmlEven event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
