package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

/**
 * A group-buy (拼单) web page (extra "url"), with the page's loading progress in the bar above
 * it.
 */
public class PingdanWebActivity extends BaseActivity {
    /** The group-buy notes that the seller's group-buy screens' 说明 opens. */
    public static final String PINGDAN_HELP = "http://www.shop.example/new/pintuan/help.html";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingdan_web);
        ButterKnife.bind(this);
        // 1 is GREEN_BAR.
        initBar(1);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                seekbar.setProgress(newProgress);
                // The bar shows while loading and hides at 100, the web view's full progress.
                seekbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the group-buy notes open. Either address goes through
        // ServerConfig.rewrite.
        webView.loadUrl(ServerConfig.rewrite(url == null ? PINGDAN_HELP : url));
    }
}
