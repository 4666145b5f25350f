package cn.evberen.android.util;

import android.app.Activity;

import com.xgkp.android.R;

/**
 * Screen change animations, called by name (reflection).
 */
public class ActivityAnimator {

    /** The new screen fades in from the middle, the old one stays. */
    public void unzoomAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in_center, R.anim.window_none);
    }
}
