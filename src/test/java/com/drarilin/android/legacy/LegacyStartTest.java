package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.find;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drarilin.android.R;
import com.drarilin.android.activity.MainActivity;
import com.drarilin.android.activity.WelcomeActivity;
import com.drarilin.android.app.AppContext;
import com.karumi.dexter.DexterActivity;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The older courier app's start: the welcome screen opens the map home; its menu asks a
 * visitor to log in, then opens the drawer, whose 设置 opens the settings, where 退出登录 (once
 * confirmed) logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyStartTest {

    private static final String PHONE = "13800000003";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void welcomeOpensTheHomeWhoseDrawerLeadsToLogout() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the permission check runs in the permission library's own (transparent) screen
        Intent permissions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), permissions.getComponent().getClassName());
        Robolectric.buildActivity(DexterActivity.class, permissions).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        assertTrue(AppContext.getInstance().isLogin());

        home.findViewById(R.id.mImgMenu).performClick();
        View drawer = home.getWindow().getDecorView();
        await(() -> find(drawer, PHONE) != null && find(drawer, "设置") != null);
        View setting = find(drawer, "设置");
        while (!((View) setting.getParent()).getClass().getName().endsWith("RecyclerView")) {
            setting = (View) setting.getParent();
        }
        setting.performClick();

        Intent settingIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(settingIntent);
        CLCommonFragmentActivity settings = Robolectric.buildActivity(CLCommonFragmentActivity.class, settingIntent).setup().get();
        await(() -> settings.findViewById(R.id.mLayerLogout) != null);
        settings.findViewById(R.id.mLayerLogout).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        await(settings::isFinishing);
        assertFalse(AppContext.getInstance().isLogin());
    }

    /** A logged-in user whose profile is not loaded yet: the home resumes, its banner turns. */
    @Test
    public void theHomeResumesBeforeTheProfileIsLoaded() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        LegacyLogin.logIn(server.get(), PHONE);
        AppContext.getInstance().saveProfile(null);
        controller.pause().resume();
        assertTrue(((ConvenientBanner) home.findViewById(R.id.mConvenientBanner)).isTurning());
        await(() -> find(home.getWindow().getDecorView(), "设置") != null);
    }
}
