package cn.evberen.android.receiver;

import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.activity.NewOrderListActivity;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.mine.MineTab;

import cn.jpush.android.api.JPushInterface;

import com.xgkp.android.StandInServerRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening a push notification brings the main window forward, which routes it (the login
 * screen first when logged out, then the screen the push names); a push that arrives is passed on
 * inside the app to the screens that show express orders.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private static final String EXTRA = "{\"action_type\":\"deliver_goods\"}";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void openedNotificationIsRoutedByTheMainWindow() throws Exception {
        MineTab mine = new MineTab();
        Intent toMain = push(JPushInterface.ACTION_NOTIFICATION_OPENED);
        assertEquals(MainFragmentActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(EXTRA, toMain.getStringExtra(JPushInterface.EXTRA_EXTRA));
        mine.main.newIntent(toMain);
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        mine.logIn(server.get(), "15600000001");
        mine.main.newIntent(push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        idle();
        assertEquals(NewOrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void receivedPushIsPassedOnInsideTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> redirects = new ArrayList<>();
        IntentFilter filter = new IntentFilter("com.xgkp.android.action.JPUSH_MESSAGE_REDIRECT");
        filter.addCategory("com.xgkp.android");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                redirects.add(intent);
            }
        }, filter);

        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory("com.xgkp.android")
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"expressOrder_id\":\"88\"}")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(received);
        idle();

        assertEquals(1, redirects.size());
        assertEquals(JPushInterface.ACTION_NOTIFICATION_RECEIVED, redirects.get(0).getStringExtra("jpush_action"));
        assertEquals("{\"expressOrder_id\":\"88\"}", redirects.get(0).getStringExtra(JPushInterface.EXTRA_EXTRA));
        assertEquals(7, redirects.get(0).getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
    }

    /** The push SDK's broadcast to the app (a notification the user opened); returns what it started. */
    private static Intent push(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).addCategory("com.xgkp.android").setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, EXTRA)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 1));
        idle();
        return nextStarted();
    }
}
