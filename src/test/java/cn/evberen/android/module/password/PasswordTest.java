package cn.evberen.android.module.password;

import static cn.evberen.android.module.mine.MineTab.dialogText;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.module.login.ForgetPsdAct;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.mine.MineTab;
import cn.evberen.android.module.securityCenter.SecurityCenterAct;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.User;

/**
 * A forgotten login password is reset with the phone's check code; a logged-in user changes it
 * in the security centre, which needs the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static final String PHONE = "13700000001";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void forgottenPasswordIsResetWithTheCheckCode() throws Exception {
        server.get().account.newAccount(PHONE, TestLogin.PASSWORD);
        MineTab mine = new MineTab();
        LoginActivity login = open(LoginActivity.class, mine.tap(R.id.img_avatar));
        tap(TestLogin.pageOf(login.findViewById(R.id.mPsdMobile)).findViewById(R.id.mResetPsd));
        ForgetPsdAct forget = open(ForgetPsdAct.class, nextStarted());

        ((EditText) forget.findViewById(R.id.mETxtPhone)).setText(PHONE);
        tap(forget, R.id.mGetCode);
        waitFor(() -> server.get().account.lastCode(PHONE) != null);
        ((EditText) forget.findViewById(R.id.mEditCode)).setText(server.get().account.lastCode(PHONE));
        ((EditText) forget.findViewById(R.id.mEditPsd)).setText("short");
        tap(forget, R.id.mSubmitPassword);
        assertEquals("请输入正确密码", dialogText(R.id.error_dialog_message));
        assertEquals(TestLogin.PASSWORD, server.get().users().byPhone(PHONE).password);
        ((EditText) forget.findViewById(R.id.mEditPsd)).setText("newpass888");
        tap(forget, R.id.mSubmitPassword);

        waitFor(() -> "提交成功".equals(dialogText(R.id.error_dialog_message)));
        assertEquals("newpass888", server.get().users().byPhone(PHONE).password);
    }

    @Test
    public void passwordIsChangedInTheSecurityCentreWithTheOldOne() throws Exception {
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), PHONE);
        SecurityCenterAct centre = open(SecurityCenterAct.class, mine.tap(R.id.rl_security_center));
        waitFor(() -> "修改密码".equals(((TextView) centre.findViewById(R.id.tv_login_status)).getText().toString()));
        tap(centre, R.id.rl_login_psw);
        UpdatePasswordAct update = open(UpdatePasswordAct.class, nextStarted());

        ((EditText) update.findViewById(R.id.mOldPassword)).setText("not-the-old-one");
        ((EditText) update.findViewById(R.id.mNewPassword)).setText("changed999");
        tap(update, R.id.mSubmitPassword);
        waitFor(() -> "原密码错误".equals(dialogText(R.id.error_dialog_message)));
        assertEquals(TestLogin.PASSWORD, user.password);

        ((EditText) update.findViewById(R.id.mOldPassword)).setText(TestLogin.PASSWORD);
        tap(update, R.id.mSubmitPassword);
        waitFor(() -> "修改成功".equals(dialogText(R.id.error_dialog_message)));
        assertEquals("changed999", user.password);
    }
}
