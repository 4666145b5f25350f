package cn.evberen.android.module.securityCenter;

import static cn.evberen.android.module.mine.MineTab.dialogText;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.module.mine.MineTab;

import com.drarilin.android.manager.ApiManager;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.User;

/**
 * In the security centre the user sets the safe (payment) password with the phone's check
 * code; it must be six digits.
 */
@RunWith(RobolectricTestRunner.class)
public class SafePasswordTest {

    private static final String PHONE = "13400000001";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void safePasswordIsSetWithTheCheckCode() throws Exception {
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), PHONE);
        ActivityController<SecurityCenterAct> centre = Robolectric.buildActivity(SecurityCenterAct.class,
                mine.tap(R.id.rl_security_center)).setup();
        TextView safeStatus = centre.get().findViewById(R.id.tv_safe_status);
        waitFor(() -> "未设置".equals(safeStatus.getText().toString()));

        tap(centre.get(), R.id.rl_safe_psw);
        Intent setIntent = nextStarted();
        assertEquals(1, setIntent.getIntExtra("showType", 0));
        SetSafePswAct set = open(SetSafePswAct.class, setIntent);
        ((EditText) set.findViewById(R.id.mETxtPhone)).setText(PHONE);
        tap(set, R.id.mGetCode);
        waitFor(() -> server.get().account.lastCode(PHONE) != null);
        ((EditText) set.findViewById(R.id.mEditCode)).setText(server.get().account.lastCode(PHONE));

        ((EditText) set.findViewById(R.id.mEditPsw)).setText("12345");
        tap(set, R.id.mSubmitPassword);
        assertEquals("请输入6位安全密码", dialogText(R.id.error_dialog_message));
        assertFalse(server.get().account.loginInfo(user).getAsJsonObject("commonData").get("safePasswordFlag").getAsBoolean());

        ((EditText) set.findViewById(R.id.mEditPsw)).setText("123456");
        tap(set, R.id.mSubmitPassword);
        waitFor(() -> "设置成功".equals(dialogText(R.id.txt_title)));
        assertTrue(server.get().account.loginInfo(user).getAsJsonObject("commonData").get("safePasswordFlag").getAsBoolean());
        assertTrue(ApiManager.getInstance().getAppPreferences().getCommonData().safePasswordFlag);

        centre.pause().resume();
        waitFor(() -> "修改密码".equals(safeStatus.getText().toString()));
    }
}
