package cn.evberen.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.blueToothPrint.PrintService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.TestLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import standin.User;

/**
 * The seller tests' way in: the main window on its Mine tab (as the launcher leaves it),
 * a login through the app, the 我的店铺 row, taps as a user makes them, the screen a tap opened.
 */
public final class SellerSupport {

    public final ActivityController<MainFragmentActivity> main;

    /** The main window, on its Mine tab. */
    public SellerSupport() {
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        idle();
        main.get().findViewById(R.id.mMenuTabMine).performClick();
        idle();
        while (nextStarted() != null) {
            // screens the main window opened at its start are not the test's
        }
    }

    /** The shop's goods classes and store labels (what a new store picks from). */
    public static void loadShop(StandInServer server) {
        server.shopping.load("{goodsClasses: [{gc_id: 1, gc_name: '水果'}, {gc_id: 2, gc_name: '蔬菜'}],"
                + " labels: [{id: 1, labelId: 0, name: '全部'}, {id: 2, labelId: 11, name: '美食', goodClassId: 2},"
                + " {id: 3, labelId: 12, name: '生鲜'}]}");
    }

    /** Logs in through the app (the avatar's login gate); back on the Mine tab after. */
    public User logIn(StandInServer server, String phone) throws InterruptedException {
        tap(main.get().findViewById(R.id.img_avatar));
        User user = TestLogin.logIn(server, phone);
        main.pause().resume();
        idle();
        return user;
    }

    /**
     * A seller: an account with an open store on the server (as the store opening leaves it), logged
     * in through the app, on the store screen that Mine › 我的店铺 opens.
     */
    public StoreActivity openMyStore(StandInServer server, String phone, String storeName) throws InterruptedException {
        newStore(server, phone, storeName);
        return enterStore(server, phone);
    }

    /** An account with an open store on the server (as the store opening leaves it); the store. */
    public static JsonObject newStore(StandInServer server, String phone, String storeName) {
        if (server.users().byPhone(phone) == null) {
            server.account.newAccount(phone, TestLogin.PASSWORD);
        }
        User user = server.users().byPhone(phone);
        JsonObject store = new JsonObject();
        store.addProperty("store_name", storeName);
        store.addProperty("member_id", (int) user.id);
        store.addProperty("seller_name", "店主");
        store.addProperty("store_phone", "13900000000");
        store.addProperty("business_phone", "010-12345678");
        store.addProperty("area_info", "北京市东城区天安门");
        store.addProperty("run_time", "[{\"beginTime\":\"08:00:00\", \"endTime\": \"22:00:00\"}]");
        store.addProperty("run_timeStr", "08:00:00-22:00:00;");
        store.addProperty("gc_Name", "水果");
        store.addProperty("sc_name", "生鲜");
        store.addProperty("gc_id", 1);
        store.addProperty("sc_id", 12);
        JsonArray labels = new JsonArray();
        labels.add(12);
        store.add("labelIds", labels);
        store.addProperty("business", true);
        store.addProperty("autoHand", 0);
        store.addProperty("joinPackageMall", 1);
        store.addProperty("latitude", 39.9088);
        store.addProperty("longitude", 116.3975);
        return server.shopping.addStore(store);
    }

    /** Logs the store's owner in through the app and opens Mine › 我的店铺 (the store screen). */
    public StoreActivity enterStore(StandInServer server, String phone) throws InterruptedException {
        logIn(server, phone);
        bindPrintService();
        tap(main.get().findViewById(R.id.rl_myStore));
        return open(StoreActivity.class, nextStarted());
    }

    /** The app's print service, as the system runs it for the screens that bind it. */
    public static PrintService printService;

    /** The system binds the app's own print service for the screens that use it. */
    public static void bindPrintService() {
        printService = Robolectric.buildService(PrintService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PrintService.class), printService.onBind(null));
    }

    /** The system delivers the print service's start requests (startService) to it. */
    public static void runPrintService() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (PrintService.class.getName().equals(started.getComponent().getClassName())) {
                printService.onStartCommand(started, 0, 1);
            }
        }
    }

    /** A buyer's own call to the server (their app's side of an order): the answer, which must have succeeded. */
    public static String call(StandInServer s, User user, String method, String json) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(s.url() + "/api/v1/" + method).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        http.setRequestProperty("token", user.token);
        try (java.io.OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = http.getInputStream()) {
            String answer = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (!answer.contains("\"succeeded\":true")) {
                throw new AssertionError(method + ": " + answer);
            }
            return answer;
        }
    }

    /** A goods item of the store on the server (on sale, 10 in stock). */
    public static JsonObject newGoods(StandInServer s, int storeId, String name, double price) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_name", name);
        goods.addProperty("goods_price", price);
        goods.addProperty("newGoodsPrice", price);
        goods.addProperty("newDiscountPrice", price);
        goods.addProperty("goods_storage", 10);
        goods.addProperty("goods_state", 1);
        return s.shopping.addGoods(storeId, goods);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view as a user does (taps the app counts as one double tap are half a second apart). */
    public static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** The first view under root that shows the text (a TextView), or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the intent names (checked to be cls), as the system would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
