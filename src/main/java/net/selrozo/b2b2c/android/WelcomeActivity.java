package net.selrozo.b2b2c.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.evberen.android.Constants;
import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.GuideMallActivity;
import cn.evberen.android.activity.HomeStoreWebViewActivity;
import cn.evberen.android.activity.WebViewActivity;
import cn.evberen.android.bean.MallData;
import cn.evberen.android.bean.Themes;
import cn.evberen.android.bean.WelcomeBean;
import cn.evberen.android.config.AppConfig;

import com.bumptech.glide.Glide;
import com.drarilin.android.manager.ApiManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * The launcher: the welcome page. It loads the start config of the saved area (welcome picture,
 * home popup, campaign theme) into AppConfig.Welcomedata, shows the picture, then opens the guide
 * on the first run (SP FirstStartAPP unset) or the main window. A tap on the picture opens its
 * campaign page instead.
 */
public class WelcomeActivity extends Activity {
    /** How long the welcome picture stays once the config has answered. */
    private static final long SHOW_TIME = 2000;

    private ImageView welcomeImg;
    private Handler handler = new Handler();
    private boolean left;

    private Runnable goNext = new Runnable() {
        @Override
        public void run() {
            if (left) {
                return;
            }
            left = true;
            // GuideMallActivity writes FirstStartAPP once it has been shown.
            if (TextUtils.isEmpty(SpUtils.getSpString(WelcomeActivity.this, "FirstStartAPP"))) {
                startActivity(new Intent(WelcomeActivity.this, GuideMallActivity.class));
            } else {
                startActivity(new Intent(WelcomeActivity.this, MainFragmentActivity.class));
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        welcomeImg = (ImageView) findViewById(R.id.welcome_img);
        setAppConfig();
        welcomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelcomeBean welcome = AppConfig.Welcomedata;
                if (left || welcome == null || welcome.getData() == null || welcome.getData().getTheme() == null) {
                    return;
                }
                if (!goToHuoDong(WelcomeActivity.this, welcome.getData().getTheme(), true)) {
                    return;
                }
                left = true;
                handler.removeCallbacks(goNext);
                finish();
            }
        });
        getWelcomeConfig();
    }

    @Override
    protected void onDestroy() {
        left = true;
        handler.removeCallbacks(goNext);
        super.onDestroy();
    }

    /**
     * Asks the server for the start config of the saved area; whatever the answer, the next
     * screen opens SHOW_TIME later.
     */
    private void getWelcomeConfig() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("areaCode", AppConfig.getADcode());
        Request<String> request = NoHttp.createStringRequest(Constants.URL_MALL_V1 + "getWelcomePageConfig", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        MyShopApplication.getNohttps().add(1, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    WelcomeBean welcome = new Gson().fromJson(response.get(), WelcomeBean.class);
                    AppConfig.Welcomedata = welcome;
                    if (welcome != null && welcome.getData() != null && welcome.getData().getSelrozoWelcomePageConfig() != null
                            && !TextUtils.isEmpty(welcome.getData().getSelrozoWelcomePageConfig().getWelcomePage())) {
                        Glide.with(WelcomeActivity.this).load(welcome.getData().getSelrozoWelcomePageConfig().getWelcomePage())
                                .centerCrop().into(welcomeImg);
                    }
                } catch (RuntimeException e) {
                    DebugUtils.printLogD("welcome config: " + e);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                DebugUtils.printLogD("welcome config failed");
            }

            @Override
            public void onFinish(int what) {
                handler.postDelayed(goNext, SHOW_TIME);
            }
        });
    }

    /**
     * Puts the logged-in user's store (key, id, name) back into AppConfig from the stored mall
     * data, as after the login.
     */
    public static void setAppConfig() {
        MallData mallData = ApiManager.getInstance().getAppPreferences().getMallData();
        if (mallData != null) {
            AppConfig.key = mallData.getKey();
            AppConfig.store_id = mallData.getStore_id();
            AppConfig.store_name = mallData.getStore_name();
        }
    }

    /**
     * Opens the page of a campaign theme, by its type: 1 and 2 a web page, 3 the theme's store
     * list, 5 a goods detail, 6 a store. fromWelcome: opened from the start config (welcome
     * picture or its home popup), so the web page goes back to the main window. False when the
     * type has no page.
     */
    public static boolean goToHuoDong(Context context, Themes mThemes, boolean fromWelcome) {
        Intent intent = new Intent();
        switch (mThemes.getThemeType()) {
            case 1:
            case 2:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("url", mThemes.getThemeUrl() + "&client=android&theme_id=" + mThemes.getThemeId());
                intent.putExtra("title", mThemes.getThemeName());
                intent.putExtra("img", mThemes.getThemeLoge());
                if (fromWelcome) {
                    intent.putExtra("welcome", "welcome");
                }
                context.startActivity(intent);
                break;
            case 3:
                intent.setClass(context, HomeStoreWebViewActivity.class);
                intent.putExtra("apiType", 2);
                intent.putExtra("targetId", mThemes.getThemeId());
                intent.putExtra("title", mThemes.getThemeName());
                intent.putExtra("img", mThemes.getShowBanner());
                context.startActivity(intent);
                break;
            case 5:
                GoodsDetailActivity.startActivity((Activity) context, null, mThemes.getTagerId(), "", 0, "");
                break;
            case 6:
                NewStoreMoreHundredActivity.startActivity((Activity) context, null, mThemes.getTagerId());
                break;
            default:
                return false;
        }
        return true;
    }
}
