package cn.evberen.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.evberen.android.barutil.ImmersionBar;

import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import java.text.DecimalFormat;

import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * Base of the main window and the buyer screens: a NoHttp queue of the screen (cancelled with it)
 * and the helpers the screens share. Each screen sets its own content view.
 */
public class BaseAppcomatActivity extends AppCompatActivity {

    /** Status bar styles for initBar. */
    public static final int GREEN_BAR = 1;
    public static final int TRANSPARENT_BAR = 2;
    public static final int TRANSPARENT_BAR_DARK_TEXT = 3;

    protected RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = NoHttp.newRequestQueue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.cancelAll();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * GREEN_BAR: green status bar; TRANSPARENT_BAR: see-through with light text;
     * TRANSPARENT_BAR_DARK_TEXT: see-through with dark text.
     */
    public void initBar(int flag) {
        switch (flag) {
            case GREEN_BAR:
                ImmersionBar.with(this).statusBarColor(R.color.green_new).init();
                break;
            case TRANSPARENT_BAR:
                ImmersionBar.with(this).init();
                break;
            case TRANSPARENT_BAR_DARK_TEXT:
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                break;
            default:
                break;
        }
    }

    protected String getSp(String key) {
        return SpUtils.getSpString(this, key);
    }

    protected void setIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void setListViewHeight(ListView listView, int extraHeight) {
        AppUtil.setListViewHeight(listView, extraHeight);
    }

    protected void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void SpSave(String key, String value) {
        SpUtils.writeSp(this, key, value);
    }

    /** Money format of the screens. */
    public DecimalFormat dffo = new DecimalFormat("0.00");

    /**
     * Leaves the screen.
     */
    protected void back() {
        finish();
    }

    /**
     * Shares a page as a WeChat mini program (picture, title, description, the program's original
     * id, the web page for old clients, the program's page). The WeChat client is not on this host,
     * so it says so, as the other WeChat calls do.
     */
    protected void sendMiniApps(String imageUrl, String title, String description, String originalId,
                                String webPageUrl, String path) {
        ShowToast("未安装微信客户端");
    }

    /**
     * Hides the system navigation bar; a swipe from the edge shows it for a while.
     */
    protected void hideNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
