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

import android.widget.TextView;

import cn.evberen.android.module.mine.MineFmt;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.drarilin.android.manager.ApiManager;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.User;

/**
 * J49: an approved applicant taps 接单, is offered the deposit, sees its amount from the server and
 * pays it with Alipay: an unpaid answer offers to pay again; a paid one closes the screen, the app
 * then counts the user as a courier, and the server's trade (once the payment notice comes) makes
 * the account a courier.
 */
@RunWith(RobolectricTestRunner.class)
public class CourierDepositTest {

    private static final String PHONE = "13900000049";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void depositIsPaidWithAlipay() throws Exception {
        User user = verified(server.get(), PHONE, "person");
        MineFmt mine = openMine();
        tap(mine.getView().findViewById(R.id.txt_receiving));
        TestLogin.logIn(server.get(), PHONE);
        tap(mine.getView().findViewById(R.id.txt_receiving));
        await(() -> dialog() instanceof MaterialDialog);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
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
}
