package com.xgkp.android;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import cn.evberen.android.module.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.User;

/**
 * Logs a user in through the app's own login screen (the password page), for tests of screens
 * behind a login gate.
 */
public final class TestLogin {

    public static final String PASSWORD = "pass1234";

    private TestLogin() {
    }

    /**
     * Call right after a login gate opened the login screen: makes the account on the server (if
     * new), types phone and password into the started LoginActivity, taps 登录 and waits until the
     * screen closes.
     */
    public static User logIn(StandInServer server, String phone) throws InterruptedException {
        // This takes the started intent off the queue, so it must be the login screen's intent.
        // That is why logIn must be called right after the gate.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // An existing account keeps its password, so it must already be PASSWORD or the login will
        // not succeed.
        if (server.users().byPhone(phone) == null) {
            server.account.newAccount(phone, PASSWORD);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The fields are looked up inside the password page alone, not across the whole activity
        // with its other pager pages.
        View page = pageOf(login.findViewById(R.id.mPsdMobile));
        ((EditText) page.findViewById(R.id.mPsdMobile)).setText(phone);
        ((EditText) page.findViewById(R.id.mPsdEdit)).setText(PASSWORD);
        page.findViewById(R.id.mLoginSubmit).performClick();
        // This waits until the screen calls finish(), for at most ten seconds.
        await(login::isFinishing);
        return server.users().byPhone(phone);
    }

    /** The login screen's page (of its ViewPager) that holds the view. */
    public static View pageOf(View view) {
        // The view must sit inside a ViewPager; the loop climbs parents until the next one up is
        // the pager.
        while (!(view.getParent() instanceof ViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
