package com.drarilin.android.legacy;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;
import net.selrozo.b2b2c.android.utils.SpUtils;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Handler;
import standin.User;

/**
 * The older courier app's login: a phone number and the check code sent to it log the user in
 * (the same login the mall keeps), with the shop and push keys of the member.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyPhoneLoginTest {

    private static final String PHONE = "13800000001";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void checkCodeLogsTheUserIn() throws Exception {
        LoginNewActivity activity = openLogin();
        String code = sendCode(activity);

        ((EditText) activity.findViewById(R.id.mETxtCheckCode)).setText(code);
        ((CheckBox) activity.findViewById(R.id.mCheckBoxLimit)).setChecked(true);
        activity.findViewById(R.id.mTxtLogin).performClick();
        await(activity::isFinishing);

        User user = server.get().users().byPhone(PHONE);
        assertNotNull(user);
        assertTrue(AppContext.getInstance().isLogin());
        assertEquals(String.valueOf(user.id), AppContext.getInstance().getUserProfile().getId());
        assertEquals(PHONE, AppContext.getInstance().getAccountManager().getPhone());
        assertEquals(String.valueOf(user.id), SpUtils.getSpString(activity, "JPUSH_KEY"));
    }

    @Test
    public void wrongCodeKeepsTheUserOut() throws Exception {
        LoginNewActivity activity = openLogin();
        String code = sendCode(activity);

        ((EditText) activity.findViewById(R.id.mETxtCheckCode)).setText(code.equals("000000") ? "111111" : "000000");
        ((CheckBox) activity.findViewById(R.id.mCheckBoxLimit)).setChecked(true);
        activity.findViewById(R.id.mTxtLogin).performClick();
        await(() -> !answer().isEmpty());
        assertEquals("登陆失败", answer());

        assertFalse(activity.isFinishing());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void loginWithoutShopDataStillLogsTheUserIn() throws Exception {
        Map<String, Handler> pages = field(server.get(), "shopncs");
        Handler login = pages.get("auto_login/");
        pages.put("auto_login/", c -> {
            JsonObject answer = JsonParser.parseString(login.handle(c)).getAsJsonObject();
            answer.add("shop_data", JsonNull.INSTANCE);
            return answer.toString();
        });
        LoginNewActivity activity = openLogin();
        String code = sendCode(activity);

        ((EditText) activity.findViewById(R.id.mETxtCheckCode)).setText(code);
        ((CheckBox) activity.findViewById(R.id.mCheckBoxLimit)).setChecked(true);
        activity.findViewById(R.id.mTxtLogin).performClick();
        await(() -> activity.isFinishing() || !answer().isEmpty());

        assertEquals("", answer());
        assertTrue(activity.isFinishing());
        assertEquals(PHONE, AppContext.getInstance().getAccountManager().getPhone());
    }

    @Test
    public void loginNeedsTheTermsAccepted() throws Exception {
        LoginNewActivity activity = openLogin();
        String code = sendCode(activity);

        ((EditText) activity.findViewById(R.id.mETxtCheckCode)).setText(code);
        activity.findViewById(R.id.mTxtLogin).performClick();
        await(() -> true);

        assertFalse(activity.isFinishing());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void turnedScreenShowsOneLogin() throws Exception {
        ActivityController<LoginNewActivity> controller = Robolectric.buildActivity(LoginNewActivity.class).setup();
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    /** A private field of the stand-in server (its ShopNC pages), to change one answer. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The text of the dialog shown last (the failure answer), "" while none says anything. */
    private static String answer() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private LoginNewActivity openLogin() throws InterruptedException {
        ActivityController<LoginNewActivity> controller = Robolectric.buildActivity(LoginNewActivity.class).setup();
        LoginNewActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.mETxtPhone) != null);
        return activity;
    }

    /**
     * Types the phone and asks for a code; returns the code the server sent.
     */
    private String sendCode(LoginNewActivity activity) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.mETxtPhone)).setText(PHONE);
        TextView obtain = activity.findViewById(R.id.mTxtObtainCheckCode);
        obtain.performClick();
        await(() -> server.get().account.lastCode(PHONE) != null && !ShadowDialog.getLatestDialog().isShowing());
        return server.get().account.lastCode(PHONE);
    }
}
