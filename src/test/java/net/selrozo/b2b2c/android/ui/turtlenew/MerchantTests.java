package net.selrozo.b2b2c.android.ui.turtlenew;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.User;

/**
 * The merchant screens' tests: a store with its owner on the stand-in server, the merchant login
 * through MerchantsLoginActivity, orders of the store, and finding rows and views by their text.
 */
final class MerchantTests {

    /**
     * logIn types these into the login form, and store() gives the store this seller name and its
     * owner this password, so the two must stay in step.
     */
    static final String SELLER = "xianguo";
    static final String PASSWORD = "secret12";

    private MerchantTests() {
    }

    /** A store (seller name SELLER) whose owner's password is PASSWORD. */
    static JsonObject store(StandInServer server) {
        User owner = server.users().register("13900001001", PASSWORD);
        JsonObject store = new JsonObject();
        store.addProperty("store_name", "鲜果铺");
        store.addProperty("seller_name", SELLER);
        store.addProperty("member_id", owner.id);
        return server.shopping.addStore(store);
    }

    /**
     * A goods item of the store, always with 20 in storage; state is stored as goods_state
     * unchanged.
     */
    static JsonObject goods(StandInServer server, JsonObject store, String name, double price, int state) {
        JsonObject item = new JsonObject();
        item.addProperty("goods_name", name);
        item.addProperty("goods_price", price);
        item.addProperty("goods_storage", 20);
        item.addProperty("goods_state", state);
        return server.shopping.addGoods(store.get("store_id").getAsInt(), item);
    }

    /** An order of the store for a buyer (one goods line), in the given state. */
    static JsonObject order(StandInServer server, JsonObject store, JsonObject goods, User buyer, int sinceHand, String state) {
        JsonObject order = new JsonObject();
        // One id from the server makes order_id, order_sn and pay_sn: id 7 gives "20207" and "P7".
        int id = (int) server.nextId();
        order.addProperty("order_id", id);
        order.addProperty("order_sn", "2020" + id);
        order.addProperty("pay_sn", "P" + id);
        order.addProperty("store_id", store.get("store_id").getAsInt());
        order.addProperty("store_name", store.get("store_name").getAsString());
        order.addProperty("buyer_id", buyer.id);
        order.addProperty("buyer_name", buyer.phone);
        order.addProperty("buyer_phone", buyer.phone);
        // add_time is in seconds, not milliseconds.
        order.addProperty("add_time", System.currentTimeMillis() / 1000);
        order.addProperty("since_hand", sinceHand);
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("goods_id", goods.get("goods_id").getAsInt());
        line.addProperty("goods_name", goods.get("goods_name").getAsString());
        // Every order has one line of 2 items, so goods_amount and order_amount below are twice
        // the price (12.5 gives 25.0); change them together.
        line.addProperty("goods_num", 2);
        // The line's price is a string with two decimals: 12.5 gives "12.50".
        line.addProperty("goods_price", String.format("%.2f", goods.get("goods_price").getAsDouble()));
        line.addProperty("spec_key", "");
        lines.add(line);
        order.add("extend_order_goods", lines);
        order.addProperty("goods_amount", goods.get("goods_price").getAsDouble() * 2);
        order.addProperty("shipping_fee", 0);
        order.addProperty("order_amount", goods.get("goods_price").getAsDouble() * 2);
        order.addProperty("evaluation_state", "未评价");
        order.add("log", new JsonArray());
        server.shopping.orders.put(id, order);
        // The last argument is 2 only when since_hand is 2 and the state is 待自提, and 1 otherwise.
        server.shopping.setState(order, state, sinceHand == 2 && state.equals("待自提") ? 2 : 1);
        return order;
    }

    /**
     * Logs the merchant in on MerchantsLoginActivity (opened from its manifest entry) and returns
     * the merchant center it opens.
     */
    static MerchantsIndexActivity logIn(StandInServer server) throws InterruptedException {
        MerchantsLoginActivity login = Robolectric.buildActivity(MerchantsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(SELLER);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        // next() waits until the login has started MerchantsIndexActivity rather than reading the
        // started intent at once.
        login.findViewById(R.id.landing).performClick();
        Intent index = next(MerchantsIndexActivity.class);
        // The login kept its store key under "store_merchants_key"; the store found by that key
        // must be the one whose name reached the merchant center.
        JsonObject store = server.legacy.merchant.storeOf(SpUtils.getSpString(login, "store_merchants_key"));
        assertEquals(store.get("store_name").getAsString(), index.getStringExtra("store_name"));
        return Robolectric.buildActivity(MerchantsIndexActivity.class, index).setup().get();
    }

    /** Waits for the app to start an activity of the class and returns its intent. */
    static Intent next(Class<? extends Activity> type) throws InterruptedException {
        // An array, because the lambda can only capture effectively final locals but must hand the
        // intent out.
        final Intent[] started = new Intent[1];
        await(() -> {
            // Each call takes the intent off Robolectric's queue of started activities, so an
            // intent for another class met while waiting is dropped for good.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component (an implicit one) is passed over.
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Opens the activity the app started next (of the class). */
    static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, next(type)).setup().get();
    }

    /** The list's row (a laid-out child) that shows the text, or null. */
    static View row(ListView list, String text) {
        // The list only makes child views for rows that fit its layout, so it is laid out at 1080
        // by 4000 pixels first; a row below that height is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first TextView under view whose text contains the given text, or null. */
    static TextView find(View view, String text) {
        // Only visible views count: an invisible or gone view, and all under it, is skipped. The
        // match is by contains, so "12" also finds "120".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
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

    /** The first EditText under view with the hint, or null. */
    static EditText hint(View view, String hint) {
        // Unlike find(), the hint must match whole, and visibility is not checked.
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.equals(((EditText) view).getHint().toString())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = hint(group.getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
