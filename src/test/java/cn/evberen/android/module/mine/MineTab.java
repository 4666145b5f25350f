package cn.evberen.android.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;

import com.xgkp.android.R;
import com.xgkp.android.TestLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.User;

/**
 * The buyer's way into the account screens in tests: the main window (started as the launcher
 * leaves it) on its Mine tab; taps as a user makes them; the screen a tap opened.
 */
public final class MineTab {

    /**
     * Tests pause and resume this controller to bring the main window back to the front, as a
     * return from another screen does.
     */
    public final ActivityController<MainFragmentActivity> main;

    public MineTab() {
        // setup() takes the window through create, start and resume, so its tabs exist before the
        // Mine tab is tapped.
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        idle();
        main.get().findViewById(R.id.mMenuTabMine).performClick();
        idle();
        // Each call takes one intent off the queue, so the loop empties it and a later
        // nextStarted() sees only what the test opened.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the main window opened at its start are not the test's
        }
    }

    /** Logs in through the app: a tap while logged out opens the login screen; back on Mine after. */
    public User logIn(StandInServer server, String phone) throws InterruptedException {
        // While logged out, the avatar opens the login screen.
        tap(main.get(), R.id.img_avatar);
        User user = TestLogin.logIn(server, phone);
        // Pausing and resuming has the Mine tab read the logged-in state again, as on coming back
        // from the login screen.
        main.pause().resume();
        idle();
        return user;
    }

    /** Taps a view of the Mine tab and returns the intent of the screen it opened (null if none). */
    public Intent tap(int id) {
        tap(main.get(), id);
        return nextStarted();
    }

    /** Taps a view as a user does (taps the app counts as one double tap are half a second apart). */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        try {
            // 510 ms leaves a margin over the half second, so this tap is never taken as the
            // second half of a double tap.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test rather than tapping too soon.
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    public static Intent nextStarted() {
        // Consumes the intent: a second call returns the next one, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the intent names (checked to be cls), as the system would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The intent must name its component; a null intent or an implicit one throws here instead
        // of failing the assertion.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs only what is already due; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app run (its main looper, a frame at a time, so lists lay out their new rows) until
     * the condition holds; at most ten seconds.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms real sleep make the ten seconds; the looper clock moves 500 x 16 ms
        // = 8 s.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            // Real time lets work on other threads, such as server answers, get done.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Whether a laid-out TextView under the view shows the text. */
    public static boolean shows(View view, String text) {
        // Hidden views do not count here, unlike in find.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first TextView under the view that shows the text, or null. */
    public static TextView find(View view, String text) {
        // No visibility check; the search goes depth first and returns the first match in child
        // order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the showing dialog's view, or null when no dialog shows. */
    public static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View view = dialog.findViewById(id);
        // Throws if the id names a view that is not a TextView.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
