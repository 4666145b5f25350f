package com.drarilin.android.legacy;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.android.R;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.User;

/**
 * The older courier app's login gate (LoginNewActivity: phone and check code), finding views by
 * their text and opening the screens the app starts, for the legacy screens' tests.
 */
final class LegacyLogin {

    /**
     * Static helpers only; never instantiated.
     */
    private LegacyLogin() {
    }

    /**
     * Call right after a login gate opened LoginNewActivity: asks for a check code for the phone,
     * types it, accepts the terms, taps 登录 and waits until the screen closes.
     */
    static User logIn(StandInServer server, String phone) throws InterruptedException {
        // The gate must be the very next activity the app started, or the assertion fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the gate's own intent, so it gets whatever the gate put in it.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, intent).setup().get();
        await(() -> login.findViewById(R.id.mETxtPhone) != null);
        ((EditText) login.findViewById(R.id.mETxtPhone)).setText(phone);
        login.findViewById(R.id.mTxtObtainCheckCode).performClick();
        // Waits for the code to reach the server and for the dialog shown by the request to close.
        // This assumes the tap showed a dialog, since the latest dialog is read without a null
        // check.
        await(() -> server.account.lastCode(phone) != null && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) login.findViewById(R.id.mETxtCheckCode)).setText(server.account.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.mCheckBoxLimit)).setChecked(true);
        login.findViewById(R.id.mTxtLogin).performClick();
        await(login::isFinishing);
        // The user the server holds for the phone once the login went through.
        return server.users().byPhone(phone);
    }

    /** The screen the app starts next (it may start it once an answer came). */
    static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        // Peeking only waits; the intent is taken off the queue in the next line.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first TextView under view that shows text, or null. */
    static TextView find(View view, String text) {
        // Only the whole text matches. The search runs depth first in child order, so the first
        // match in layout order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
