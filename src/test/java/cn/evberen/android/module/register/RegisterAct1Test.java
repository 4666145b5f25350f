package cn.evberen.android.module.register;

import static cn.evberen.android.module.mine.MineTab.dialogText;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.mine.MineTab;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registering from the login screen with the phone's check code; the password must be 8 to 16
 * characters.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAct1Test {

    private static final String PHONE = "13900000001";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void registerWithTheCheckCode() throws Exception {
        RegisterAct1 register = filledWithTheSentCode();
        tap(register, R.id.btnRegister);

        waitFor(() -> "账户创建好了，请去登录".equals(dialogText(R.id.error_dialog_message)));
        assertEquals("secret123", server.get().users().byPhone(PHONE).password);
    }

    @Test
    public void aShortPasswordIsRefused() throws Exception {
        RegisterAct1 register = openRegister();
        ((EditText) register.findViewById(R.id.etPhone)).setText(PHONE);
        ((EditText) register.findViewById(R.id.etCode)).setText("123456");
        ((EditText) register.findViewById(R.id.etPsw)).setText("short");
        tap(register, R.id.btnRegister);

        assertEquals("请输入正确密码", dialogText(R.id.error_dialog_message));
        assertNull(server.get().users().byPhone(PHONE));
    }

    @Test
    public void anUntickedAgreementIsRefused() throws Exception {
        RegisterAct1 register = filledWithTheSentCode();
        tap(register, R.id.protocolCheck);
        tap(register, R.id.btnRegister);

        assertEquals("请同意用户协议", dialogText(R.id.error_dialog_message));
        assertNull(server.get().users().byPhone(PHONE));
    }

    /** The register form with the phone, the check code the server sent to it and a password typed in. */
    private RegisterAct1 filledWithTheSentCode() throws Exception {
        RegisterAct1 register = openRegister();
        ((EditText) register.findViewById(R.id.etPhone)).setText(PHONE);
        tap(register, R.id.txtGetCode);
        waitFor(() -> server.get().account.lastCode(PHONE) != null);
        ((EditText) register.findViewById(R.id.etCode)).setText(server.get().account.lastCode(PHONE));
        ((EditText) register.findViewById(R.id.etPsw)).setText("secret123");
        return register;
    }

    private static RegisterAct1 openRegister() {
        MineTab mine = new MineTab();
        LoginActivity login = open(LoginActivity.class, mine.tap(R.id.img_avatar));
        tap(TestLogin.pageOf(login.findViewById(R.id.mPsdMobile)).findViewById(R.id.right_text));
        return open(RegisterAct1.class, nextStarted());
    }
}
