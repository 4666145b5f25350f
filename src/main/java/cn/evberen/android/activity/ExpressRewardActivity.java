package cn.evberen.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

/**
 * A web page with a title bar: agreements, coupon notes, delivery rewards.
 */
public class ExpressRewardActivity extends BaseAppcomatActivity {

    ImageView mTitleBack;
    TextView mTitleName;
    TextView mTitleRight;
    WebView mWebView;

    /**
     * Opens the page at url under the title.
     */
    public static void comeHere(Context context, String title, String url) {
        Intent intent = new Intent(context, ExpressRewardActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Only an activity context can start a screen in its own task. From any other context
        // NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_reward);
        ButterKnife.bind(this);
        initBar(TRANSPARENT_BAR_DARK_TEXT);
        mTitleName.setText(getIntent().getStringExtra("title"));
        mTitleRight.setVisibility(View.GONE);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links in this view instead of an outside browser.
        // Those links are not passed through ServerConfig.rewrite.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(ServerConfig.rewrite(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
