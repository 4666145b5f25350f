// Stand-in for SwipeBackHelper (com.jude:swipebackhelper), not served by any registry.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a swipe-back page for each living activity (from onCreate to onDestroy).
 */
public class SwipeBackHelper {
    private static final List<SwipeBackPage> pages = new ArrayList<>();
    private static final List<Activity> activities = new ArrayList<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
            pages.add(new SwipeBackPage(activity));
        }
    }

    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).onPostCreate();
    }

    public static void onDestroy(Activity activity) {
        int index = activities.indexOf(activity);
        if (index >= 0) {
            activities.remove(index);
            pages.remove(index);
        }
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        int index = activities.indexOf(activity);
        if (index < 0) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        return pages.get(index);
    }
}
