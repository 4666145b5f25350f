package cn.evberen.android.barutil;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling of a screen: with(activity), then the colour and text shade, then init().
 * Without a colour the status bar is see-through and the content runs under it.
 */
public class ImmersionBar {

    private Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    /**
     * Separates "no colour given" from a colour that happens to be transparent. Only the first
     * lets content run under the bar.
     */
    private boolean mColorSet;
    private boolean mDarkFont;
    private float mDarkFontAlpha;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * The status bar colour, a colour resource.
     */
    public ImmersionBar statusBarColor(int colorRes) {
        // The resource is read at once, so this must come before destroy().
        mStatusBarColor = mActivity.getResources().getColor(colorRes);
        mColorSet = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Dark status bar text; where the system cannot darken the text, the bar is darkened by alpha
     * instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        // The status bar colour takes effect only with the translucent flag off and bar
        // backgrounds drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!mColorSet) {
            // Lets the layout extend under the status bar; LAYOUT_STABLE keeps insets from
            // jumping.
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        int color = mStatusBarColor;
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the system darkens the bar's icons and text itself.
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Below API 23 this replaces any set colour with black of the given alpha (0..1).
                // For example, 0.2 gives (int)51, about 20% black. With alpha 0 the bar stays
                // fully clear.
                color = Color.argb((int) (mDarkFontAlpha * 255), 0, 0, 0);
            }
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * Lets go of the screen when it is destroyed.
     */
    public void destroy() {
        // No call may follow: the activity is then null.
        mActivity = null;
    }
}
