// Stand-in for Umeng analytics (com.umeng.analytics). This host sends no analytics; page
// resume/pause and events are dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
