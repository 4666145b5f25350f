package cn.evberen.android.activity;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.fragment.BigDataSalesFragment;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.StandInServer;
import standin.User;

/**
 * The store's statistics (the store screen's 数据): today's takings, refunds and orders
 * counted from the store's orders; the goods sold; the history by period, where a day after today
 * is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BigDataActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerReadsTheTakingsAndTheGoodsSold() throws Exception {
        StandInServer s = server.get();
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, "13800000051", "阿桥水果");
        JsonObject apple = flow.goods(store, "苹果", 10, 50);
        JsonObject pear = flow.goods(store, "香梨", 6, 50);
        User first = flow.buyerWithAddress("13900000051");
        User second = flow.buyerWithAddress("13900000052");
        int both = MoneySupport.paidOrder(flow, first, apple, pear);
        int oneApple = MoneySupport.paidOrder(flow, second, apple);
        int givenBack = MoneySupport.paidOrder(flow, second, pear);
        MoneySupport.refunded(flow, second, givenBack);
        double takings = amount(s, both) + amount(s, oneApple);

        StoreActivity storeScreen = new SellerSupport().enterStore(s, "13800000051");
        tap(storeScreen, R.id.txt_store_data);
        BigDataActivity data = open(BigDataActivity.class, nextStarted());
        await(() -> ("¥ " + takings).equals(text(data, R.id.mTurnover)));
        assertEquals("¥ " + amount(s, givenBack), text(data, R.id.mRefundMoney));
        assertEquals("2", text(data, R.id.mFirmOrder));
        assertEquals("1", text(data, R.id.mInvalidOrder));

        // the goods sold: yesterday (shown first) none; today (自定义 starts on today) by pieces
        tap(data, R.id.mProductAnalysis);
        ProductAnalysisActivity goods = open(ProductAnalysisActivity.class, nextStarted());
        View sales = null;
        for (Fragment fragment : goods.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BigDataSalesFragment) {
                sales = fragment.getView();
            }
        }
        assertNotNull(sales);
        tap(sales.findViewById(R.id.mRBCustom));
        View salesPage = sales;
        await(() -> ShopFlow.find(salesPage, "1. 苹果") != null && ShopFlow.find(salesPage, "2. 香梨") != null);
        assertEquals("2", text(ShopFlow.rowOf(ShopFlow.find(salesPage, "1. 苹果"), (android.view.ViewGroup) salesPage.findViewById(R.id.mRecyclerView)), R.id.goods_grid_sales));
        goods.finish();

        // the history: yesterday nothing, the last seven days today's takings
        tap(data, R.id.mHistoryBusiness);
        HistoryBusinessActivity history = open(HistoryBusinessActivity.class, nextStarted());
        await(() -> "¥ 0.0".equals(text(history, R.id.mTurnover)));
        tap(history, R.id.mRBWeekday);
        await(() -> ("¥ " + takings).equals(text(history, R.id.mTurnover)));
        // a custom period cannot end after today
        tap(history, R.id.mRBCustom);
        String today = text(history, R.id.mCustomStartTime);
        tap(history, R.id.mCustomEndTime);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        MoneySupport.pickDate(tomorrow);
        assertEquals("选择时间不能大于今天", ShadowToast.getTextOfLatestToast());
        assertEquals(today, text(history, R.id.mCustomEndTime));
    }

    private static double amount(StandInServer s, int orderId) {
        return s.shopping.orders.get(orderId).get("order_amount").getAsDouble();
    }
}
