package cn.evberen.android.activity;

import android.view.View;

import java.text.DecimalFormat;

/**
 * Base of the main window and the buyer screens: BaseActivity's NoHttp queue and helpers, and the
 * few that only these screens use. Each screen sets its own content view.
 */
public class BaseAppcomatActivity extends BaseActivity {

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
     * id, the web page for old clients, the program's page). The WeChat client is not on this host
     * (its stand-in only pays and signs in), so it says so.
     */
    protected void sendMiniApps(String imageUrl, String title, String description, String originalId,
                                String webPageUrl, String path) {
        // All arguments are ignored and only the toast is shown.
        ShowToast("未安装微信客户端");
    }

    /**
     * Hides the system navigation bar; a swipe from the edge shows it for a while.
     */
    protected void hideNavigationBar() {
        // The status bar stays. With IMMERSIVE_STICKY, a bar revealed by a swipe hides again by
        // itself.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
