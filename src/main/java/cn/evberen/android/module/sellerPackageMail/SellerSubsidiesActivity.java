/*
 * Shows the platform subsidy free-shipping activity page in a WebView and handles the page's join
 * and unjoin choices through a JavaScript bridge registered as android. initView reads store_id
 * from the launching intent, configures the WebView, registers the bridge and loads the rewritten
 * Constant.PACKAGE_MAIL address. store_id decides what each choice does. A value of -1 returns an
 * isJoin result to the caller. A value of -2 hands off to PackageMailAct or just closes. Any other
 * value is treated as a store, which joinPackage enrolls on the server.
 */
package cn.evberen.android.module.sellerPackageMail;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.evberen.android.ListenerUtil.PlatformJsInterface;
import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.Message;

import com.drarilin.android.Constant;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.manager.ServerConfig;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 卖家平台补贴首页
 */
public class SellerSubsidiesActivity extends BaseAct {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;

    private WebSettings webSettings;
    /**
     * Defaults to -1 when the launching intent has no store_id extra; the bridge callbacks treat
     * -1 and -2 as modes rather than store ids.
     */
    private int store_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_seller_subsidies;
    }

    @Override
    protected void initView() {
        store_id = getIntent().getIntExtra("store_id", -1);
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initStatusBar(GREEN_BAR);
        initToolBar("平台补贴包邮活动", null, null);

        webSettings = webView.getSettings();
        // 允许使用javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);
        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The object is exposed to page scripts under the name android, and JavaScript is enabled
        // above; the JoinInClick callbacks below branch on the current store_id.
        webView.addJavascriptInterface(new PlatformJsInterface(this, new PlatformJsInterface.JoinInClick() {
            @Override
            public void join() {
                // Example: when the activity is opened with no store_id, store_id is -1, so
                // joining only returns RESULT_OK with isJoin true and closes, leaving the
                // follow-up to the caller.
                if (store_id == -1) {
                    Intent intent = new Intent();
                    intent.putExtra("isJoin", true);
                    // The caller reads "isJoin" from the returned intent.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (store_id == -2) {
                    // For -2 the join choice is passed to PackageMailAct with isJoin and isDialog
                    // both true, and this page closes.
                    Intent intent = new Intent(mContext, PackageMailAct.class);
                    intent.putExtra("isJoin", true);
                    intent.putExtra("isDialog", true);
                    startActivity(intent);
                    finish();
                } else {
                    joinPackage();
                }
            }

            @Override
            public void unJoin() {
                if (store_id == -1) {
                    Intent intent = new Intent();
                    intent.putExtra("isJoin", false);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (store_id == -2) {
                    finish();
                } else {
                    // For a store id, declining returns to MainFragmentActivity and posts a
                    // Message with code 11 on the default EventBus before closing.
                    Intent in = new Intent(mContext, MainFragmentActivity.class);
                    startActivity(in);
                    EventBus.getDefault().post(new Message("11"));
                    finish();
                }
            }
        }), "android");
        webView.loadUrl(ServerConfig.rewrite(Constant.PACKAGE_MAIL));
    }

    /**
     * 参加平台补贴包邮
     */
    private void joinPackage() {
        // The loading dialog shown here is dismissed in onFinish rather than in the separate
        // success and error callbacks.
        showLoading("");
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // On success the seller sees a toast and returns to MainFragmentActivity, and the
                // same code 11 Message is posted as in unJoin.
                ToastUtil.showCenterToast(mContext, "提交成功");
                Intent in = new Intent(mContext, MainFragmentActivity.class);
                startActivity(in);
                EventBus.getDefault().post(new Message("11"));
                finish();
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                showErrorDialog(po.getMessage().getDescript());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().openStoreJoinPackage(createRequestBuilder(), store_id);
            }
        };
        requestTask.execute();
    }
}
