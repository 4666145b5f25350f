/*
 * Shows a web page inside a WebView screen. onCreate binds the views, reads the "url" and "title"
 * extras, then initListener configures the WebView, attaches a progress client and the "android"
 * script bridge, and loads the rewritten URL. The hardware back key and the title-bar back icon
 * share one exit rule keyed on the "welcome" extra.
 */
package cn.evberen.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.JavaScriptinterface;
import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.base.BaseAct;

import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

/**
 * 网页
 */
public class WebViewActivity extends BaseAct {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private WebSettings webSettings;
    private String url;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initStatusBar(GREEN_BAR);
        // The url and title must be read before initListener, which loads this url.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initListener();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view2;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never steps through the WebView's page history. A non-empty "welcome" extra hands
        // MainFragmentActivity to setIntent; otherwise the activity finishes. Returning true
        // consumes the key so default back handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (!TextUtils.isEmpty(getIntent().getStringExtra("welcome"))) {
                setIntent(MainFragmentActivity.class);
            } else {
                finish();
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initView() {
        mTitleName.setText(title);
    }


    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the back key in onKeyDown, so both exits behave alike.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("welcome"))) {
                    setIntent(MainFragmentActivity.class);
                } else {
                    finish();
                }
            }
        });
        // 获取WebSettings对象
        webSettings = mWebView.getSettings();

        // 设置true才能让Javascript能执行
        webSettings.setJavaScriptEnabled(true);

        // 设置true,才能让WebView支持<meta>标签的viewport属性
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms out so the page width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放
        webSettings.setSupportZoom(false);
        // 设置内置的缩放控件。
        // 若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);

        // Every load goes to the network and never uses cached content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21+ a secure page may load some insecure subresources under WebView's
            // compatibility rules; older versions keep their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Registered before loadUrl so the first loaded page can call this object as
        // window.android.
        mWebView.addJavascriptInterface(new JavaScriptinterface(getContext()), "android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != myProgressBar) {
                    myProgressBar.setProgress(newProgress);
                }
                if (100 == newProgress) {
                    // Once a load reaches 100 the bar is hidden, and nothing here shows it again.
                    myProgressBar.setVisibility(View.GONE);
                }
                // The page title replaces the "title" extra on every progress update.
                mTitleName.setText(view.getTitle());
            }
        });
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        mWebView.loadUrl(ServerConfig.rewrite(url));// 加载需要显示的网页

    }


}
