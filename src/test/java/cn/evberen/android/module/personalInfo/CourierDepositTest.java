package cn.evberen.android.module.personalInfo;

import static com.drarilin.android.fragment.express.ExpressTestSupport.dialog;
import static com.drarilin.android.fragment.express.ExpressTestSupport.openMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.started;
import static com.drarilin.android.fragment.express.ExpressTestSupport.tap;
import static com.drarilin.android.fragment.express.ExpressTestSupport.verified;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.evberen.android.module.mine.MineFmt;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.drarilin.android.manager.ApiManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;
import com.xgkp.android.wxapi.WXPayEntryActivity;

import java.util.List;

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
 * An approved applicant taps 接单, is offered the deposit, sees its amount from the server and
 * pays it with Alipay: an unpaid answer offers to pay again; a paid one closes the screen, the app
 * then counts the user as a courier, and the server's trade (once the payment notice comes) makes
 * the account a courier. With WeChat the same: its answer comes back as the pay status the screen
 * reads when it is in front again.
 */
@RunWith(RobolectricTestRunner.class)
public class CourierDepositTest {

    private static final String PHONE = "13900000049";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
        IWXAPI.setPaidForTest(false);
    }

    /** The Mine tab's 接单 (logging in first) offers the deposit; agreeing opens its screen. */
    private void openDeposit() throws Exception {
        MineFmt mine = openMine();
        tap(mine.getView().findViewById(R.id.txt_receiving));
        TestLogin.logIn(server.get(), PHONE);
        tap(mine.getView().findViewById(R.id.txt_receiving));
        await(() -> dialog() instanceof MaterialDialog);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void depositIsPaidWithAlipay() throws Exception {
        User user = verified(server.get(), PHONE, "person");
        openDeposit();
        CourierDepositAct deposit = started(CourierDepositAct.class);
        TextView amount = deposit.findViewById(R.id.mLabelDeposit);
        await(() -> amount.getText().toString().equals("200.0"));

        deposit.findViewById(R.id.mLayerZhiFuBaoPay).performClick();
        tap(deposit.findViewById(R.id.mTxtActionBtn));
        await(() -> dialog() instanceof MaterialDialog);
        MaterialDialog failed = (MaterialDialog) dialog();
        assertEquals(deposit.getString(R.string.pay_fail), failed.getContentView().getText().toString());
        assertFalse(server.get().courier.autonym(user).get("delivery").getAsBoolean());

        PayTask.setPaidForTest(true);
        failed.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> dialog() instanceof MaterialDialog && dialog() != failed);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(deposit::isFinishing);
        assertTrue(ApiManager.getInstance().getAppPreferences().getVerifyPO().isDelivery());

        List<String> trades = server.get().courier.pendingPayments();
        assertEquals(2, trades.size());
        for (String trade : trades) {
            server.get().courier.paid(trade);
        }
        assertTrue(server.get().courier.autonym(user).get("delivery").getAsBoolean());
    }

    @Test
    public void depositIsPaidWithWeChat() throws Exception {
        User user = verified(server.get(), PHONE, "person");
        openDeposit();
        ActivityController<CourierDepositAct> deposit = Robolectric.buildActivity(CourierDepositAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TextView amount = deposit.get().findViewById(R.id.mLabelDeposit);
        await(() -> amount.getText().toString().equals("200.0"));

        deposit.get().findViewById(R.id.mLayerWeiXinPay).performClick();
        tap(deposit.get().findViewById(R.id.mTxtActionBtn));
        weChatAnswers(deposit);          // the user left the payment: offered to pay again
        MaterialDialog failed = (MaterialDialog) dialog();
        assertEquals(deposit.get().getString(R.string.pay_fail), failed.getContentView().getText().toString());

        IWXAPI.setPaidForTest(true);
        failed.getActionButton(DialogAction.POSITIVE).performClick();
        weChatAnswers(deposit);
        assertTrue(dialog() != failed);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(deposit.get()::isFinishing);
        assertTrue(ApiManager.getInstance().getAppPreferences().getVerifyPO().isDelivery());
        assertEquals(2, server.get().courier.pendingPayments().size());
    }

    /** WeChat (a stand-in) answers the payment asked for; the deposit screen comes back to the front. */
    private static void weChatAnswers(ActivityController<CourierDepositAct> deposit) throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        deposit.pause();
        started(WXPayEntryActivity.class);
        deposit.resume();
        await(() -> dialog() instanceof MaterialDialog && dialog().isShowing());
    }
}
