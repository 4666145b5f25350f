package cn.evberen.android.module.register;

import static cn.evberen.android.module.mine.MineTab.dialogText;
import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.module.mine.MineTab;
import cn.evberen.android.module.personalInfo.PersonalInfoAct;
import cn.evberen.android.module.personalInfo.RemoveBindAct;

import com.drarilin.android.manager.ApiManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.User;

/**
 * A cancelled WeChat login stays on the login screen; one that no account knows asks for a
 * phone and binds the two; a logged-in user
 * binds WeChat in the personal info and unbinds it with the phone's check code.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindingTest {

    private static final String PHONE = "13600000001";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void cancelled() {
        IWXAPI.setLoginForTest(null);
    }

    @Test
    public void weChatLoginWithoutAnAccountBindsThePhone() throws Exception {
        MineTab mine = new MineTab();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, mine.tap(R.id.img_avatar)).setup();
        tap(login.get(), R.id.mWxLogin);
        weChatAnswers();                // cancelled: the login screen stays
        login.pause().resume();
        assertFalse(login.get().isFinishing());
        IWXAPI.setLoginForTest(userInfo("union-7"));
        tap(login.get(), R.id.mWxLogin);
        weChatAnswers();
        login.pause().resume();
        waitFor(() -> login.get().isFinishing());

        BindingPhoneAct binding = open(BindingPhoneAct.class, nextStarted());
        tap(binding, R.id.btnBinding);
        assertEquals("请输入手机号码", dialogText(R.id.error_dialog_message));
        ((EditText) binding.findViewById(R.id.etPhone)).setText(PHONE);
        tap(binding, R.id.txtGetCode);
        waitFor(() -> server.get().account.lastCode(PHONE) != null);
        ((EditText) binding.findViewById(R.id.etCode)).setText(server.get().account.lastCode(PHONE));
        tap(binding, R.id.btnBinding);
        waitFor(binding::isFinishing);

        User user = server.get().users().byPhone(PHONE);
        assertTrue(ApiManager.getInstance().isLogin());
        assertEquals(user.token, ApiManager.getInstance().getAppPreferences().getCommonData().getToken());
        assertTrue(server.get().account.loginInfo(user).getAsJsonObject("commonData").get("wechatFlag").getAsBoolean());
    }

    @Test
    public void weChatIsBoundAndUnboundInThePersonalInfo() throws Exception {
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), PHONE);
        ActivityController<PersonalInfoAct> info = Robolectric.buildActivity(PersonalInfoAct.class, mine.tap(R.id.img_avatar)).setup();
        TextView bindWx = info.get().findViewById(R.id.bindWx);
        waitFor(() -> "未绑定".equals(bindWx.getText().toString()));

        IWXAPI.setLoginForTest(userInfo("union-8"));
        tap(bindWx);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_right));   // 马上绑定
        weChatAnswers();
        info.pause().resume();
        waitFor(() -> server.get().account.loginInfo(user).getAsJsonObject("commonData").get("wechatFlag").getAsBoolean());
        // the resume's profile reload and the binding's answer come in either order: the next resume shows it
        info.pause().resume();
        waitFor(() -> "已绑定".equals(bindWx.getText().toString()));

        tap(bindWx);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_right));   // 解除绑定
        Intent unbindIntent = nextStarted();
        RemoveBindAct unbind = open(RemoveBindAct.class, unbindIntent);
        tap(unbind, R.id.mLoginSubmit);
        assertEquals("手机号跟验证码不能为空！", dialogText(R.id.error_dialog_message));
        ((EditText) unbind.findViewById(R.id.mCodeMobile)).setText(PHONE);
        tap(unbind, R.id.mGetCode);
        waitFor(() -> server.get().account.lastCode(PHONE) != null);
        ((EditText) unbind.findViewById(R.id.mCodeEdit)).setText(server.get().account.lastCode(PHONE));
        tap(unbind, R.id.mLoginSubmit);
        waitFor(unbind::isFinishing);

        shadowOf(info.get()).receiveResult(unbindIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals("未绑定", bindWx.getText().toString());
        assertFalse(server.get().account.loginInfo(user).getAsJsonObject("commonData").get("wechatFlag").getAsBoolean());
    }

    /** WeChat's profile of a user, the answer its client (a stand-in here) gives when he agrees. */
    static String userInfo(String unionid) {
        return "{\"openid\":\"open-" + unionid + "\",\"unionid\":\"" + unionid
                + "\",\"nickname\":\"小龟\",\"sex\":1,\"headimgurl\":\"\"}";
    }

    /** The WeChat client comes back with its answer to the sign-in that was just asked for. */
    private static void weChatAnswers() {
        open(WXEntryActivity.class, nextStarted());
    }
}
