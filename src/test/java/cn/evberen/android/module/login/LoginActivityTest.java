package cn.evberen.android.module.login;

import static cn.evberen.android.module.mine.MineTab.dialogText;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.module.mine.MineTab;

import com.drarilin.android.manager.ApiManager;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.User;

/**
 * Logging in from the Mine tab's login gate, with the password or with a code sent by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void passwordLoginShowsTheUserOnTheMineTab() throws Exception {
        MineTab mine = new MineTab();
        assertEquals("登录/注册", ((TextView) mine.main.get().findViewById(R.id.txt_user_name)).getText().toString());

        User user = mine.logIn(server.get(), "13800000001");

        assertTrue(ApiManager.getInstance().isLogin());
        assertEquals(user.token, ApiManager.getInstance().getAppPreferences().getCommonData().getToken());
        assertEquals(String.valueOf(user.id), SpUtils.getSpString(RuntimeEnvironment.getApplication(), "JPUSH_KEY"));
        waitFor(() -> "138****0001".equals(((TextView) mine.main.get().findViewById(R.id.txt_user_name)).getText().toString()));
    }

    @Test
    public void codeLoginMakesTheAccount() throws Exception {
        MineTab mine = new MineTab();
        LoginActivity login = open(LoginActivity.class, mine.tap(R.id.img_avatar));
        tap(login, R.id.mCodeLogin);
        View page = TestLogin.pageOf(login.findViewById(R.id.mCodeMobile));
        ((EditText) page.findViewById(R.id.mCodeMobile)).setText("13800000002");
        tap(page.findViewById(R.id.mGetCode));
        waitFor(() -> server.get().account.lastCode("13800000002") != null);
        ((EditText) page.findViewById(R.id.mCodeEdit)).setText(server.get().account.lastCode("13800000002"));
        tap(page.findViewById(R.id.mLoginSubmit));

        // no password yet: the app offers to set one; the user skips
        waitFor(() -> "设置密码，登录更快捷！".equals(dialogText(R.id.txt_message)));
        assertTrue(server.get().users().byPhone("13800000002") != null);
        assertTrue(ApiManager.getInstance().isLogin());
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_left));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsOrAWrongPasswordKeepTheUserOut() throws Exception {
        MineTab mine = new MineTab();
        server.get().account.newAccount("13800000003", TestLogin.PASSWORD);
        LoginActivity login = open(LoginActivity.class, mine.tap(R.id.img_avatar));
        View page = TestLogin.pageOf(login.findViewById(R.id.mPsdMobile));
        ((EditText) page.findViewById(R.id.mPsdMobile)).setText("");
        tap(page.findViewById(R.id.mLoginSubmit));
        assertEquals("手机号跟密码不能为空！", dialogText(R.id.error_dialog_message));

        ((EditText) page.findViewById(R.id.mPsdMobile)).setText("13800000003");
        ((EditText) page.findViewById(R.id.mPsdEdit)).setText("wrong-one");
        tap(page.findViewById(R.id.mLoginSubmit));
        waitFor(() -> "手机号或密码错误".equals(dialogText(R.id.error_dialog_message)));
        assertFalse(ApiManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
