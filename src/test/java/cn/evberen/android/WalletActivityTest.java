package cn.evberen.android;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.evberen.android.activity.MoneySupport;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.WalletDetailActivity;
import cn.evberen.android.fragment.ReflectingFragment;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.User;

/**
 * The older wallet (WalletActivity, opened by the older Mine page's 我的钱包): the balance the
 * store's finished order brought; a bank-card withdrawal below 300 yuan refused; 明细 lists the
 * order's income among the finished records and nothing being paid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class WalletActivityTest {

    private static final String SELLER = "13800000062";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theOldWalletShowsTheEarningsAndTheirRecord() throws Exception {
        StandInServer s = server.get();
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        User buyer = flow.buyerWithAddress("13900000062");
        int order = MoneySupport.paidOrder(flow, buyer, flow.goods(store, "苹果", 30, 50));
        MoneySupport.received(flow, buyer, order);
        JsonObject finished = s.shopping.orders.get(order);
        double earned = finished.get("order_amount").getAsDouble();
        new SellerSupport().logIn(s, SELLER);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> ("¥ " + earned).equals(text(wallet, R.id.mWalletMoney)));

        // 提现 › 银行卡: the balance is below the bank's 300 yuan
        tap(wallet, R.id.mWalletWithdrawal);
        AlertDialog ways = ShadowAlertDialog.getLatestAlertDialog();
        tap(ways.getWindow().findViewById(R.id.mPopWindowYhc));
        assertNotNull(ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抱歉,余额低于300元,暂不能提现到银行卡"));
        assertNull(nextStarted());

        // 明细: the order's income is a finished record; nothing is being paid out
        tap(wallet, R.id.mWalletDetail);
        WalletDetailActivity detail = open(WalletDetailActivity.class, nextStarted());
        View page = detail.getWindow().getDecorView();
        await(() -> ShopFlow.find(page, "订单收入") != null);
        assertNotNull(ShopFlow.find(page, String.format("%.2f", earned)));
        View paying = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReflectingFragment) {
                paying = fragment.getView();
            }
        }
        View none = paying.findViewById(R.id.mWalletDetailNone);
        await(() -> none.getVisibility() == View.VISIBLE);
    }
}
