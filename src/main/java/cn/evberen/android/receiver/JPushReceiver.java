package cn.evberen.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.evberen.android.MainFragmentActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's JPush receiver. An opened notification brings the main window forward with the push's
 * extras (MainFragmentActivity.onNewIntent routes them); a notification or message that arrives is
 * passed on inside the app as JPUSH_MESSAGE_REDIRECT, so the screen showing that express order
 * reloads it (TemplateFragment.onJPushMessageRedirect).
 */
public class JPushReceiver extends BroadcastReceiver {
    public static final String ACTION_JPUSH_MESSAGE_REDIRECT = "com.xgkp.android.action.JPUSH_MESSAGE_REDIRECT";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String action = intent.getAction();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            Intent main = new Intent(context, MainFragmentActivity.class);
            main.putExtras(bundle);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(main);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)
                || JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            Intent redirect = new Intent(ACTION_JPUSH_MESSAGE_REDIRECT);
            redirect.addCategory(context.getPackageName());
            redirect.putExtra("jpush_action", action);
            redirect.putExtra(JPushInterface.EXTRA_EXTRA, bundle.getString(JPushInterface.EXTRA_EXTRA));
            redirect.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            LocalBroadcastManager.getInstance(context).sendBroadcast(redirect);
        }
    }
}
