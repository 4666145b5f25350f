package cn.evberen.android.module.mine;

import static cn.evberen.android.module.mine.MineTab.find;
import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.module.depositCash.WithDrawDetailAct;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * The balance screen from the Mine tab; a recharge that WeChat leaves unpaid fails; one paid
 * with Alipay (the payment service confirms it to the server) raises the balance, gives the rule's
 * coupon and shows in the log, whose record opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void rechargeWithAlipay() throws Exception {
        JsonObject rule = new JsonObject();
        rule.addProperty("begin", 100);
        rule.addProperty("end", 500);
        rule.addProperty("give", 10);
        server.get().account.couponRules.add(rule);
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), "13000000001");
        BalanceAct balance = Robolectric.buildActivity(BalanceAct.class, mine.tap(R.id.rl_deduction)).setup().get();
        TextView amount = balance.findViewById(R.id.txt_balance);
        waitFor(() -> "¥0.0".equals(amount.getText().toString()));

        tap(balance, R.id.txt_recharge);
        Intent rechargeIntent = nextStarted();
        RechargeAct recharge = open(RechargeAct.class, rechargeIntent);
        assertFalse(recharge.findViewById(R.id.txt_recharge).isEnabled());
        TextView give = recharge.findViewById(R.id.txt_give_money);
        waitFor(() -> "现购满100元赠送10元抵扣券".equals(give.getText().toString()));
        EditText money = recharge.findViewById(R.id.et_money);
        // a whole-number field: typed "12.5" keeps only its digits
        money.onCreateInputConnection(new EditorInfo()).commitText("12.5", 1);
        assertEquals("125", money.getText().toString());
        money.setText("100");
        assertEquals("已满100元赠送10元抵扣券", give.getText().toString());

        // WeChat, left alone, answers unpaid: the purchase fails and the screen stays
        tap(recharge, R.id.txt_recharge);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_WX));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, nextStarted());
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());

        PayTask.setPaidForTest(true);
        tap(recharge, R.id.txt_recharge);
        Dialog payWay = ShadowDialog.getLatestDialog();
        tap(payWay.findViewById(R.id.dialog_aliPay));
        tap(payWay.findViewById(R.id.dialog_confirm_pay));
        waitFor(recharge::isFinishing);
        assertEquals(789, shadowOf(recharge).getResultCode());
        // Alipay tells the server the order is paid
        java.util.List<String> trades = server.get().account.pendingRecharges();
        assertEquals(2, trades.size());
        trades.sort(java.util.Comparator.comparingLong(Long::parseLong));
        assertTrue(server.get().account.rechargePaid(trades.get(1)));

        shadowOf(balance).receiveResult(rechargeIntent, 789, null);
        idle();
        waitFor(() -> "¥100.0".equals(amount.getText().toString()));
        waitFor(() -> shows(balance.findViewById(R.id.recharge_recycler), "+100.00元"));
        // the record opens its detail
        View log = balance.findViewById(R.id.recharge_recycler);
        View row = find(log, "+100.00元");
        while (row.getParent() != log) {
            row = (View) row.getParent();
        }
        tap(row);
        WithDrawDetailAct detail = open(WithDrawDetailAct.class, nextStarted());
        assertEquals("支付宝充值", ((TextView) detail.findViewById(R.id.withdraw_style)).getText().toString());
        assertEquals("100.00", ((TextView) detail.findViewById(R.id.withdraw_blance)).getText().toString());
        assertEquals(100.0, server.get().account.balance(user), 0.001);
        assertEquals(1, server.get().account.coupons(user).size());
    }
}
