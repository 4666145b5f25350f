package com.drarilin.android.fragment.express;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.module.mine.MineFmt;

import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.plaza.CourierPlazaFragment;
import com.syridor.template.activity.CLBaseActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xgkp.android.R;
import com.xgkp.android.TestLogin;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.selrozo.b2b2c.android.utils.SpUtils;

import standin.StandInServer;
import standin.User;

/**
 * Shared by the courier and express tests: test data put in through the stand-in
 * server's own API (as other accounts do it), the main window's Mine tab, and what a user sees.
 */
public final class ExpressTestSupport {

    private ExpressTestSupport() {
    }

    /** Calls the server's API as that account (its own token); returns data, failing on an error answer. */
    public static JsonElement api(StandInServer server, User user, String method, Object... keysAndValues) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof JsonElement) {
                body.add((String) keysAndValues[i], (JsonElement) value);
            } else if (value instanceof Number) {
                body.addProperty((String) keysAndValues[i], (Number) value);
            } else {
                body.addProperty((String) keysAndValues[i], value == null ? null : String.valueOf(value));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/api/v1/" + method).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        if (user != null) {
            connection.setRequestProperty("token", user.token);
        }
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject po = JsonParser.parseString(answer).getAsJsonObject();
        assertTrue(method + ": " + answer, po.get("succeeded").getAsBoolean());
        return po.get("data");
    }

    /** An account logged in on the server only (another person than the app's user). */
    public static User account(StandInServer server, String phone) {
        User user = server.account.newAccount(phone, TestLogin.PASSWORD);
        server.users().login(user);
        return user;
    }

    /** An address of the account (WebLocationPO), returned with its id. */
    public static JsonObject address(StandInServer server, User user, String name, String phone, String addr,
                                     double latitude, double longitude, boolean isDefault) throws Exception {
        JsonObject location = new JsonObject();
        location.addProperty("contactName", name);
        location.addProperty("contactNumber", phone);
        location.addProperty("addr", addr);
        location.addProperty("roomNo", "1号");
        return api(server, user, "addAddresses", "webLocation", location, "isDefault", isDefault,
                "latitude", latitude, "longitude", longitude).getAsJsonObject();
    }

    /**
     * A paid express order of a sender (another account) to the receiver's phone: addresses,
     * order, Alipay payment and the payment notice. Returns the order id.
     */
    public static String paidOrder(StandInServer server, User sender, String receiverPhone) throws Exception {
        JsonObject from = address(server, sender, "寄件人", sender.phone, "和平路1号", 39.9088, 116.3974, false);
        JsonObject to = address(server, sender, "收件人", receiverPhone, "建设路8号", 39.9200, 116.4100, false);
        JsonObject good = new JsonObject();
        good.addProperty("name", "文件");
        good.addProperty("count", "1");
        com.google.gson.JsonArray goods = new com.google.gson.JsonArray();
        goods.add(good);
        String id = api(server, sender, "createExpressOrder", "expressGoods", goods, "senderId", from.get("id").getAsString(),
                "receiveId", to.get("id").getAsString(), "remark", "轻放").getAsJsonObject().get("id").getAsString();
        api(server, sender, "expressPayWithAliPay", "orderId", id);
        List<String> trades = server.courier.pendingPayments();
        for (String trade : trades) {
            server.courier.paid(trade);
        }
        assertEquals("paid", server.courier.orders.get(id).get("state").getAsString());
        return id;
    }

    /** A paid order of the sender taken and delivered by the courier, signed with the receiver's code. */
    public static String completedOrder(StandInServer server, User courier, User sender, String receiverPhone) throws Exception {
        String id = paidOrder(server, sender, receiverPhone);
        api(server, courier, "grabExpressOrder", "orderId", id);
        api(server, courier, "confirmExpressOrder", "expressOrderId", id, "imgUrl", "http://images.example/a.jpg");
        api(server, courier, "ask4SignExpressOrder", "expressOrderId", id, "imgUrl", "http://images.example/b.jpg");
        api(server, courier, "signByCodeExpressOrder", "expressOrderId", id,
                "code", server.courier.orders.get(id).get("signCode").getAsString());
        return id;
    }

    /**
     * A courier account (on the server only): verified, approved, agreement accepted, deposit paid;
     * type "person" (part-time) or "formal".
     */
    public static User courier(StandInServer server, String phone, String type) throws Exception {
        User user = verified(server, phone, type);
        api(server, user, "submitGuaranteeFeeByAliPay");
        for (String trade : server.courier.pendingPayments()) {
            server.courier.paid(trade);
        }
        return user;
    }

    /** An account (on the server only) whose verification and agreement are approved; no deposit yet. */
    public static User verified(StandInServer server, String phone, String type) throws Exception {
        User user = account(server, phone);
        api(server, user, "updateProtocolState");
        JsonObject verify = new JsonObject();
        verify.addProperty("realname", "李四");
        verify.addProperty("idCardNo", "110101199001011234");
        verify.addProperty("idCardFront", "http://cdn.example/a.jpg");
        verify.addProperty("idCardBack", "http://cdn.example/b.jpg");
        verify.addProperty("idCardHand", "http://cdn.example/c.jpg");
        api(server, user, "addVerify", "verify", verify);
        server.courier.review(user, "approved", "", type);
        return user;
    }

    /** Taps a view whose click handler drops taps within 500 ms of the last (ClickUtils). */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Logs the courier in from the Mine tab, taps 接单 and agrees to start work; returns the order
     * plaza that opens (its first list answer arrived). The Mine tab stays in {@link #lastMine}.
     */
    public static BaseClActivity startWork(StandInServer server, User courier) throws Exception {
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.9100");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.4000");
        MineFmt mine = openMine();
        lastMine = mine;
        tap(mine.getView().findViewById(R.id.txt_receiving));
        TestLogin.logIn(server, courier.phone);
        tap(mine.getView().findViewById(R.id.txt_receiving));
        dialog().findViewById(R.id.txt_right).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = startedIntent(BaseClActivity.class);
        assertEquals(CourierPlazaFragment.class, intent.getSerializableExtra("key_fragment_class"));
        BaseClActivity plaza = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get();
        await(() -> !visible(plaza, R.id.mSwipeToLoadLayout).isEmpty());
        shadowOf(plaza).clearNextStartedActivities();
        return plaza;
    }

    /** The Mine tab of the last {@link #startWork}. */
    public static MineFmt lastMine;

    /** Scrolls the screen's list (by id) to a row (-1: the last) and lays it out. */
    public static void scrollTo(Activity screen, int listId, int position) {
        android.support.v7.widget.RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position < 0 ? list.getAdapter().getItemCount() - 1 : position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** The tappable part (id top) of the express order list row holding the view. */
    public static View rowOf(View view) {
        while (view.getId() != R.id.top) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown views with this id in the screen (list rows included). */
    public static List<View> visible(Activity screen, int id) {
        List<View> list = new ArrayList<>();
        collectId(screen.getWindow().getDecorView(), id, list);
        return list;
    }

    private static void collectId(View view, int id, List<View> list) {
        if (view.getId() == id && view.isShown()) {
            list.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectId(((ViewGroup) view).getChildAt(i), id, list);
            }
        }
    }

    /** The main window with its Mine tab shown. */
    public static MineFmt openMine() throws InterruptedException {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.mMenuTabMine).performClick();
        await(() -> mine(main) != null && mine(main).getView() != null);
        return mine(main);
    }

    private static MineFmt mine(MainFragmentActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFmt) {
                return (MineFmt) fragment;
            }
        }
        return null;
    }

    /** Taps a view of the Mine tab while logged out, then logs in through the login screen it opens. */
    public static User logInFromMine(StandInServer server, MineFmt mine, int viewId, String phone) throws InterruptedException {
        mine.getView().findViewById(viewId).performClick();
        User user = TestLogin.logIn(server, phone);
        shadowOf(mine.getActivity()).clearNextStartedActivities();
        return user;
    }

    /** The activity the app started last (from any screen), built and set up. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A started(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The fragment host the app started last (BaseClActivity from the Mine tab and the plaza,
     * CLCommonFragmentActivity from inside a hosted fragment), checked to hold the fragment class;
     * built and set up.
     */
    public static CLBaseActivity startedHost(Class<?> fragment) throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(fragment, intent.getSerializableExtra("key_fragment_class"));
        return (CLBaseActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The intent the app started last, checked to open the class. */
    public static Intent startedIntent(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A small JPEG file, as the gallery gives it back (file:// Uri). */
    public static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The dialog showing now (any kind), or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the view whose text is exactly this, inside the root. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view says " + text + " in " + texts(root));
        }
        view.performClick();
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown inside the root, for messages and checks. */
    public static List<String> texts(View root) {
        List<String> list = new ArrayList<>();
        collect(root, list);
        return list;
    }

    private static void collect(View root, List<String> list) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            list.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), list);
            }
        }
    }
}
