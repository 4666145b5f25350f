package cn.evberen.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.TestLogin;

import net.selrozo.b2b2c.android.utils.SpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import standin.User;

/**
 * The shopping tests' way through the app: shop data put in through the stand-in server,
 * the main window as the launcher leaves it, a login through the app, taps as a user makes them.
 */
public final class ShopFlow {

    /** A tall phone screen, so that the lists lay out all their rows (tests: @Config(qualifiers = SCREEN)). */
    public static final String SCREEN = "w360dp-h4000dp";

    public final StandInServer server;
    public ActivityController<MainFragmentActivity> main;

    public ShopFlow(StandInServer server) {
        this.server = server;
    }

    /** A store (open, owned by the member id) with the given goods: name, price, stock, ... as pairs. */
    public JsonObject store(String name, int ownerId) {
        JsonObject store = new JsonObject();
        store.addProperty("store_name", name);
        store.addProperty("member_id", ownerId);
        store.addProperty("store_phone", "0571" + ownerId);
        store.addProperty("store_address", name + "门店");
        return server.shopping.addStore(store);
    }

    public JsonObject goods(JsonObject store, String name, double price, int stock) {
        JsonObject item = new JsonObject();
        item.addProperty("goods_name", name);
        item.addProperty("goods_price", price);
        item.addProperty("goods_storage", stock);
        item.addProperty("goods_image", "http://images.example/goods/" + name + ".jpg");
        return server.shopping.addGoods(store.get("store_id").getAsInt(), item);
    }

    /** A new account (not logged in in the app) with a default delivery address, made through the server's API. */
    public User buyerWithAddress(String phone) throws IOException {
        User user = server.account.newAccount(phone, TestLogin.PASSWORD);
        JsonObject address = new JsonObject();
        address.addProperty("contactName", "王小二");
        address.addProperty("contactNumber", phone);
        address.addProperty("addr", "西湖区文三路100号");
        address.addProperty("roomNo", "3单元201");
        JsonObject body = new JsonObject();
        body.add("webLocation", address);
        body.addProperty("isDefault", true);
        body.addProperty("latitude", 30.28);
        body.addProperty("longitude", 120.13);
        call("addAddresses", body, server.users().login(user));
        return user;
    }

    /**
     * An order placed through the server's API (as the order confirmation does) for the buyer's
     * cart lines of the goods, delivered to their default address; its id.
     */
    public int placeOrder(User user, JsonObject... goodsAndCounts) throws IOException {
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        for (JsonObject item : goodsAndCounts) {
            lines.add(server.shopping.addToCart(user, item.get("goods_id").getAsInt(), "", 1).get("cart_id").getAsInt());
        }
        JsonObject body = new JsonObject();
        body.addProperty("ifcart", 1);
        body.add("cart_id", lines);
        body.addProperty("since_hand", 0);
        body.addProperty("address_id", user.data.get("defaultAddress").getAsString());
        String answer = call("OrderSecondJava", body, user.token == null ? server.users().login(user) : user.token);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("suborder_list").get(0).getAsJsonObject().get("order_id").getAsInt();
    }

    /** Opens the buyer's order list from the Mine tab (logged in); its "all" page shows the order. */
    public android.app.Activity openOrders() {
        tap(main.get(), R.id.mMenuTabMine);
        tap(main.get(), R.id.txt_order);
        return open(cn.evberen.android.activity.NewOrderListActivity.class, nextStarted());
    }

    /** Calls the server's API as the app does (POST /api/v1/method, JSON, the token header); the answer's text. */
    public String call(String method, JsonObject body, String token) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/api/v1/" + method).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        http.setRequestProperty("token", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The main window as the launcher leaves it (the user's place known), with the screens it opened at its start put aside. */
    public MainFragmentActivity openMain() {
        // where the app located the user last time (kept by its location service)
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.908823");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.397470");
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        idle();
        while (nextStarted() != null) {
            // not the test's
        }
        return main.get();
    }

    /** Logs in through the Mine tab's login gate; back on the main window's tab it was on. */
    public User logIn(String phone) throws InterruptedException {
        tap(main.get(), R.id.mMenuTabMine);
        tap(main.get(), R.id.img_avatar);
        User user = TestLogin.logIn(server, phone);
        main.pause().resume();
        idle();
        return user;
    }

    /** Taps a view as a user does (taps the app counts as a double tap are half a second apart). */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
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

    /** Whether a shown TextView under the view shows the text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The first shown TextView under the view whose text is the text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under the root with the id that is a cls (ids repeat between a screen and its list rows). */
    public static <T extends View> T byClass(View root, int id, Class<T> cls) {
        if (root.getId() == id && cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = byClass(((ViewGroup) root).getChildAt(i), id, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view's nearest ancestor (or itself) with the id. */
    public static View ancestor(View view, int id) {
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row (a child of the list) that holds the view. */
    public static View rowOf(View view, ViewGroup list) {
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
