package cn.evberen.android.module.delivery;

import static com.drarilin.android.fragment.express.ExpressTestSupport.account;
import static com.drarilin.android.fragment.express.ExpressTestSupport.api;
import static com.drarilin.android.fragment.express.ExpressTestSupport.completedOrder;
import static com.drarilin.android.fragment.express.ExpressTestSupport.courier;
import static com.drarilin.android.fragment.express.ExpressTestSupport.openMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.started;
import static com.drarilin.android.fragment.express.ExpressTestSupport.tap;
import static com.drarilin.android.fragment.express.ExpressTestSupport.texts;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.evberen.android.module.mine.MineFmt;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.User;

/**
 * A courier's Mine tab shows their delivery row. A formal courier opens the delivery-area
 * dashboard: today's and the month's completed orders, the wallet and the month's pay, all counted
 * by the server from the orders they completed; today's task lists those orders. A part-time
 * courier opens their wallet: the balance and one income line per completed order.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAreaTest {

    private static final String PHONE = "13900000052";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void formalCourierSeesTheDashboardAndTodaysOrders() throws Exception {
        User courier = courier(server.get(), PHONE, "formal");
        User sender = account(server.get(), "13900000152");
        String first = completedOrder(server.get(), courier, sender, "13700000052");
        completedOrder(server.get(), courier, sender, "13700000152");
        double income = server.get().courier.orders.get(first).get("totalPrice").getAsDouble() * 2;

        MineFmt mine = courierMine();
        tap(mine.getView().findViewById(R.id.normal_deliv));
        DeliveryAreaAct area = started(DeliveryAreaAct.class);
        await(() -> "2".contentEquals(((TextView) area.findViewById(R.id.today_completed)).getText()));
        assertEquals("2", ((TextView) area.findViewById(R.id.month_completed)).getText().toString());
        assertEquals(String.format("¥%.2f", income), ((TextView) area.findViewById(R.id.wallet_balance)).getText().toString());
        assertEquals("¥10.00", ((TextView) area.findViewById(R.id.current_income)).getText().toString());

        area.findViewById(R.id.current_task).performClick();
        CurrentTaskAct today = started(CurrentTaskAct.class);
        await(() -> texts(today.getWindow().getDecorView()).contains("2 单"));
        assertTrue(texts(today.getWindow().getDecorView()).contains(server.get().courier.orders.get(first).get("num").getAsString()));

        // the sender's 5-star comment, made now, is this month's service evaluation
        api(server.get(), sender, "addComment", "orderId", first, "userId", courier.id, "targetType", "expressCourier", "content", "快", "score", 5);
        area.findViewById(R.id.delivery_service_evaluate).performClick();
        DeliveryServiceEvaluate service = started(DeliveryServiceEvaluate.class);
        await(() -> "5.0".contentEquals(service.mRestDays.getText()));
        assertEquals("", service.mRestMsg.getText().toString());
    }

    @Test
    public void partTimeCourierSeesTheWallet() throws Exception {
        User courier = courier(server.get(), PHONE, "person");
        String id = completedOrder(server.get(), courier, account(server.get(), "13900000152"), "13700000052");
        double income = server.get().courier.orders.get(id).get("totalPrice").getAsDouble();

        MineFmt mine = courierMine();
        tap(mine.getView().findViewById(R.id.normal_deliv));
        DeliveryPurseAct purse = started(DeliveryPurseAct.class);
        await(() -> texts(purse.getWindow().getDecorView()).contains(String.format("¥%.2f", income)));
        await(() -> texts(purse.getWindow().getDecorView()).contains("配送收入 " + server.get().courier.orders.get(id).get("num").getAsString()));
    }

    /** Logs the courier in from the Mine tab and shows the tab again with their delivery row. */
    private MineFmt courierMine() throws Exception {
        MineFmt mine = openMine();
        tap(mine.getView().findViewById(R.id.normal_deliv));
        TestLogin.logIn(server.get(), PHONE);
        MineFmt again = openMine();
        await(() -> again.getView().findViewById(R.id.normal_deliv).getVisibility() == View.VISIBLE);
        return again;
    }
}
