package net.selrozo.b2b2c.android.ui.mine;

import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.mine.MineTab;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.manager.ApiManager;
import com.pgyersdk.update.PgyUpdateManager;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen from the Mine tab checks for a new version (none unless the update
 * service has one) and logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void noUpdate() {
        PgyUpdateManager.setUpdateForTest(null);
    }

    @Test
    public void versionCheckAndLogout() throws Exception {
        MineTab mine = new MineTab();
        mine.logIn(server.get(), "13300000001");
        SettingActivity setting = open(SettingActivity.class, mine.tap(R.id.img_setting));

        tap(setting, R.id.updates);
        waitFor(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));

        PgyUpdateManager.setUpdateForTest("{\"code\":0,\"data\":{\"versionCode\":\"186\",\"versionName\":\"3.5.6\","
                + "\"releaseNote\":\"修复问题\",\"downloadURL\":\"http://download.example/app.apk\"}}");
        tap(setting, R.id.updates);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        String content = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(content, content.contains("3.5.5 -> 3.5.6"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(setting, R.id.loginout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ApiManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
