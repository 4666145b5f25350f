package net.selrozo.b2b2c.android;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.activity.GuideMallActivity;
import cn.evberen.android.config.AppConfig;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.StartApp;

import java.time.Duration;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start — welcome page, the first-run guide, the main window with its area config. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void firstRunGoesThroughTheGuideToTheMainWindow() throws Exception {
        StartApp.loadHomeData(server.get());
        AppConfig.Welcomedata = null;
        AppConfig.PageFeeData = null;
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // the start config of the area arrives while the welcome page shows
        await(() -> AppConfig.Welcomedata != null);
        assertTrue(AppConfig.Welcomedata.getData().getSelrozoWelcomePageConfig().getPopup().endsWith("popup_spring.png"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Activity guide = StartApp.openNext();
        assertTrue(guide instanceof GuideMallActivity);
        assertEquals("0", SpUtils.getSpString(guide, "FirstStartAPP"));
        guide.findViewById(R.id.tiaoguo).performClick();

        Activity main = StartApp.openNext();
        assertTrue(main instanceof MainFragmentActivity);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.mMenuViewPager)).getAdapter().getCount());
        StartApp.runServices();
        // the once-only logout and the area's delivery prices from the server
        await(() -> AppConfig.PageFeeData != null && SpUtils.getSpBoolean(main, "isFirstLogout"));
        assertEquals(5.0, AppConfig.PageFeeData.getTwoPrice(), 0);
    }

    @Test
    public void aTapOnAPictureWithoutAPageStillOpensTheMainWindow() throws Exception {
        StartApp.loadHomeData(server.get());
        server.get().shopping.welcomeConfigs.get("").getAsJsonObject("theme").addProperty("themeType", 4);
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "FirstStartAPP", "0");
        AppConfig.Welcomedata = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> AppConfig.Welcomedata != null);
        welcome.findViewById(R.id.welcome_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(StartApp.openNext() instanceof MainFragmentActivity);
    }

    @Test
    public void laterStartsGoStraightToTheMainWindow() throws Exception {
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "FirstStartAPP", "0");
        // no server answer at all (the setting points at a stopped server): the start goes on
        server.get().stop();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(StartApp.openNext() instanceof MainFragmentActivity);
    }
}
