/*
 * Static helpers that start an activity of a given class, optionally putting a Bundle into the
 * Intent as extras; the fragment overload builds the Intent from a separate Context but launches
 * it through the fragment.
 */
package cn.evberen.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class IntentUtil {

    /**
     * 跳转到对应activity
     */
    public static void setIntent(Activity act, Class C) {
        Intent intent = new Intent(act, C);
        act.startActivity(intent);
    }
    /**
     * 跳转到对应activity,带bundle数据
     */
    public static void setIntent(Activity act, Class C, Bundle bundle) {
        Intent intent = new Intent(act, C);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
    /**
     * Fragment跳转到对应activity
     */
    public static void setIntent(Fragment act, Context context, Class C, Bundle bundle) {
        // The target component's package comes from context, while the fragment's own
        // startActivity performs the launch, so the two calls can use different objects.
        Intent intent = new Intent(context, C);
        intent.putExtras(bundle);
        act.startActivity(intent);

    }
}
