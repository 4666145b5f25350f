// Stand-in for Umeng analytics (com.umeng.analytics.dplus). This host sends no analytics; tracked
// events are dropped.
package com.umeng.analytics.dplus;

import android.content.Context;

import java.util.Map;

public class UMADplus {

    public static void track(Context context, String eventName, Map<String, Object> properties) {
    }
}
