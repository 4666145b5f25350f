package cn.evberen.android.module.register;

import static cn.evberen.android.module.mine.MineTab.dialogText;
import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.module.express.ExpressAgreementAct;
import cn.evberen.android.module.login.BindPhotoAct;
import cn.evberen.android.module.mine.MineTab;
import cn.evberen.android.module.securityCenter.ForgetSafePswAct;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.wxapi.WXEntryActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.User;

/**
 * The account screens that nothing in the live app starts, each opened from its manifest entry
 * (or its own starter): the older profile step after binding (BindingWXAct: WeChat bound, its
 * nickname and picture kept), the forgotten safe password (ForgetSafePswAct), the courier
 * agreement (ExpressAgreementAct) and the empty phone-binding page (BindPhotoAct).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountOrphansTest {

    private static final String PHONE = "13600000077";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void cancelled() {
        IWXAPI.setLoginForTest(null);
    }

    @Test
    public void theProfileStepBindsWeChatAndKeepsItsNicknameAndPicture() throws Exception {
        User user = new MineTab().logIn(server.get(), PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingWXAct.class).putExtra("phoneNumber", PHONE);
        ActivityController<BindingWXAct> page = Robolectric.buildActivity(BindingWXAct.class, intent).setup();
        TextView nickname = page.get().findViewById(R.id.txtBindAccout);
        // Before any binding, the nickname field shows the phone number passed in the extra.
        assertEquals(PHONE, nickname.getText().toString());

        String picture = server.get().url() + "/files/wx.png";
        IWXAPI.setLoginForTest("{\"openid\":\"open-77\",\"unionid\":\"union-77\",\"nickname\":\"小龟\",\"sex\":1,"
                + "\"headimgurl\":\"" + picture + "\"}");     // the WeChat client agrees
        tap(page.get(), R.id.txtBindingWx);
        // Tapping starts the WeChat client; opening WXEntryActivity with that intent delivers the
        // answer set above.
        MineTab.open(WXEntryActivity.class, MineTab.nextStarted());
        // The page takes up the answer only after it pauses and resumes, as it would on returning
        // from the WeChat client.
        page.pause().resume();
        TextView weChat = page.get().findViewById(R.id.txtBindingWx);
        waitFor(() -> "已绑定".equals(weChat.getText().toString()));
        assertFalse(weChat.isEnabled());
        assertTrue(server.get().account.loginInfo(user).getAsJsonObject("commonData").get("wechatFlag").getAsBoolean());
        assertEquals("小龟", nickname.getText().toString());

        tap(page.get(), R.id.btnBinding);
        waitFor(page.get()::isFinishing);
        // Only the binding button saves WeChat's nickname and picture to the user; the earlier
        // steps change only the screen and the flag.
        assertEquals("小龟", user.data.get("nickname").getAsString());
        assertEquals(picture, user.data.get("avatar").getAsString());
    }

    @Test
    public void theForgottenSafePasswordSendsACodeAndAsksForWhatIsMissing() throws Exception {
        ForgetSafePswAct page = Robolectric.buildActivity(ForgetSafePswAct.class).setup().get();
        tap(page, R.id.mSubmitPassword);
        assertEquals("请输入电话号码", dialogText(R.id.error_dialog_message));

        ((EditText) page.findViewById(R.id.mETxtPhone)).setText(PHONE);
        tap(page, R.id.mGetCode);
        // A code is issued but never typed, so the submit must stop at the missing code and not at
        // the phone.
        waitFor(() -> server.get().account.lastCode(PHONE) != null);
        tap(page, R.id.mSubmitPassword);
        assertEquals("请输入验证码", dialogText(R.id.error_dialog_message));
    }

    @Test
    public void theCourierAgreementTellsOnlyWhenAgreed() throws Exception {
        Activity host = Robolectric.buildActivity(BindPhotoAct.class).setup().get();
        assertTrue(shows(host.findViewById(android.R.id.content), "绑定手机"));
        AtomicInteger agreed = new AtomicInteger();

        // The counter is shared by both dialogs: 0 after closing, 1 after agreeing, so closing
        // must never call back.
        ExpressAgreementAct.showExpressAgreementDialog(host, agreed::incrementAndGet);
        ExpressAgreementAct closed = open();
        tap(closed, R.id.btn_close);
        assertTrue(closed.isFinishing());
        assertEquals(0, agreed.get());

        ExpressAgreementAct.showExpressAgreementDialog(host, agreed::incrementAndGet);
        ExpressAgreementAct agreement = open();
        tap(agreement, R.id.btn_agreen);
        assertTrue(agreement.isFinishing());
        assertEquals(1, agreed.get());
    }

    private static ExpressAgreementAct open() {
        // The helper starts the agreement as its own activity; this takes the last started intent
        // and fails if none was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        ExpressAgreementAct page = Robolectric.buildActivity(ExpressAgreementAct.class, intent).setup().get();
        // Runs the work the new page posted before the test taps it.
        idle();
        return page;
    }
}
