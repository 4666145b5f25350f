package net.selrozo.b2b2c.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import net.selrozo.b2b2c.android.common.Constants;

/**
 * Told by the home page when its city is first chosen (action Constants.ALL_CITY + the city's
 * name): subscribes this device to that city's push tag.
 */
public class EntIdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only actions starting with the prefix count; the rest of the action is the tag. Example:
        // ALL_CITY + "X" gives tag "X".
        if (action != null && action.startsWith(Constants.ALL_CITY)) {
            // The tag set holds just this one city; the null callback means no result is reported.
            JPushInterface.setTags(context, Collections.singleton(action.substring(Constants.ALL_CITY.length())), null);
        }
    }
}
