package com.xgkp.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.activity.GuideMallActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the program": runs the stand-in server in-process (the xgkp.server setting) with the
 * home data set, launches the manifest's launcher activity (or -Dscreen.activity=FQCN) under
 * Robolectric and follows what it opens (the first-run guide is skipped with its 跳过 button) up
 * to the main window, running the services the app starts and letting its HTTP answers arrive.
 * For each screen it prints the text of every visible TextView and writes a PNG (the last one,
 * the main window, to -Dscreen.png, default target/screen.png; the others beside it). Not matched
 * by surefire's default includes, so a plain `mvn test` skips it; run: mvn -q test -Dtest=ShowScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreen {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void show() throws Exception {
        StartApp.loadHomeData(server.get());
        Application app = RuntimeEnvironment.getApplication();
        // An empty value, the default, means the manifest's launcher activity.
        String name = System.getProperty("screen.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // getLaunchIntentForPackage gives null when no activity is marked as launcher.
        assertNotNull("no launcher activity in the manifest", intent);
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // This is made absolute so getParentFile below is never null for a bare file name such as
        // "x.png".
        File png = new File(System.getProperty("screen.png", "target/screen.png")).getAbsoluteFile();

        // Each step settles the screen and saves it. It then follows the screen it started, taps
        // through the guide, or stops at a screen that started nothing.
        for (int step = 1; ; step++) {
            boolean leaves = settle(app);
            // The guide never leaves on its own, so it is never taken for the main window even
            // when it starts nothing.
            boolean last = !leaves && !(activity instanceof GuideMallActivity);
            // Screens before the last go beside the main PNG, e.g. target/screen-1.png and
            // target/screen-2.png.
            show(activity, last ? png : new File(png.getParentFile(), "screen-" + step + ".png"));
            if (leaves) {
                activity = StartApp.openNext();
            } else if (activity instanceof GuideMallActivity) {
                System.out.println("=== tap 跳过");
                activity.findViewById(R.id.tiaoguo).performClick();
                activity = StartApp.openNext();
            } else {
                break;
            }
        }
    }

    /**
     * Lets the screen work for up to 5 s of its time (timers, the app's services, HTTP answers);
     * true as soon as it has started another screen.
     */
    private static boolean settle(Application app) throws Exception {
        // 50 rounds of 100 ms is 5 s of looper time. The real 20 ms sleep gives background HTTP
        // threads time to post their answers.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Services are run every round, because the screen may start them while the looper
            // idles.
            StartApp.runServices();
            // peek leaves the intent queued, so openNext can still take it.
            if (shadowOf(app).peekNextStartedActivity() != null) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " (application "
                + activity.getApplication().getClass().getName() + ") ===");
        dump(root);
        // The decor view must already be laid out: Bitmap.createBitmap throws for a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The default target/ directory may not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** Prints the text of the TextViews that are on the screen (not the pager's other pages). */
    private static void dump(View v) {
        // isShown checks the view and its ancestors. getGlobalVisibleRect is false for views
        // wholly off the screen, such as the pager's other pages.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = v.getId() == View.NO_ID ? "" : "#" + idName(v);
                System.out.println(v.getClass().getSimpleName() + id + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }

    private static String idName(View v) {
        try {
            // getResourceEntryName throws Resources.NotFoundException for ids with no resource
            // entry, such as generated ones, so the hex id is printed instead.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
