package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.find;
import static com.drarilin.android.legacy.LegacyLogin.open;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;

import com.drarilin.android.R;
import com.drarilin.android.activity.MainActivity;
import com.drarilin.android.app.AppContext;
import com.google.gson.JsonObject;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.xgkp.android.StandInServerRule;

import cn.evberen.android.ShopFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.User;

/**
 * The older courier app's wallet: the drawer's 我的钱包 shows the balance; 提现 (open once the
 * verification is approved) lists WeChat, the cards withdrawn to before and a new card; a card
 * opens the amount form with the card and the most that can be withdrawn. (The withdrawal itself,
 * addExpense, is the store wallet's endpoint.)
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyWalletTest {

    private static final String PHONE = "13800000006";
    private static final String CARD = "6222020200112233445";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theWalletOffersTheCardsToWithdrawTo() throws Exception {
        View cardRow = withdrawTargets();
        cardRow.performClick();

        CLCommonFragmentActivity amount = open(CLCommonFragmentActivity.class);
        EditText cardNum = amount.findViewById(R.id.mETxtBankCardNum);
        assertEquals(CARD, cardNum.getText().toString().replace(" ", ""));
        assertFalse(cardNum.isEnabled());
        EditText sum = amount.findViewById(R.id.mETxtTakeBalance);
        await(() -> sum.getHint() != null && sum.getHint().toString().equals("最多可提现0.00元"));
    }

    @Test
    public void withdrawingToWeChatBeforeItsAuthAsksForIt() throws Exception {
        View cardRow = withdrawTargets();
        ((ViewGroup) cardRow.getParent()).getChildAt(0).performClick();

        CLCommonFragmentActivity amount = open(CLCommonFragmentActivity.class);
        amount.findViewById(R.id.mTxtTakeBalance).performClick();
        await(() -> find(amount.getWindow().getDecorView(), amount.getString(R.string.tip_obtain_wechat_auth)) != null);
    }

    @Test
    public void withdrawingIsClosedUntilTheVerificationIsApproved() throws Exception {
        tapTakeBalance("rejected");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the screen is shown before the verification's answer is in
        CLCommonFragmentActivity takeBalance = Robolectric.buildActivity(CLCommonFragmentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create().start().get();
        assertFalse(takeBalance.findViewById(R.id.mTxtTakeBalance).isClickable());
    }

    /** A verified user with a card opens 提现 from the drawer's wallet; the card's row in the list of targets. */
    private View withdrawTargets() throws Exception {
        tapTakeBalance("approved");
        CLCommonFragmentActivity takeBalance = open(CLCommonFragmentActivity.class);
        await(() -> {
            View tip = takeBalance.findViewById(R.id.mTxtTakeBalanceTip);
            return tip != null && tip.getVisibility() == View.GONE;
        });
        takeBalance.findViewById(R.id.mTxtTakeBalance).performClick();

        CLCommonFragmentActivity cards = open(CLCommonFragmentActivity.class);
        await(() -> find(cards.getWindow().getDecorView(), CARD) != null);
        View cardRow = find(cards.getWindow().getDecorView(), CARD);
        while (!((View) cardRow.getParent()).getClass().getName().endsWith("RecyclerView")) {
            cardRow = (View) cardRow.getParent();
        }
        return cardRow;
    }

    /** A user with a card, whose verification was reviewed as status, taps 提现 in the drawer's wallet. */
    private void tapTakeBalance(String status) throws Exception {
        User user = server.get().account.newAccount(PHONE, "pass1234");
        JsonObject verify = new JsonObject();
        verify.addProperty("autonymType", "person");
        verify.addProperty("realname", "王小二");
        verify.addProperty("idCardNo", "11010519491231002X");
        for (String image : new String[]{"idCardFront", "idCardBack", "idCardHand"}) {
            verify.addProperty(image, "http://cdn.example/" + image + ".jpg");
        }
        JsonObject body = new JsonObject();
        body.add("verify", verify);
        new ShopFlow(server.get()).call("addVerify", body, server.get().users().login(user));
        server.get().courier.review(user, status, null, null);
        server.get().legacy.addCard(user, CARD);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        home.findViewById(R.id.mImgMenu).performClick();
        // the drawer's slide ends open (no frames are drawn here); its opening refreshes the
        // profile and the verification
        View window = home.getWindow().getDecorView();
        drawerLayout(window).openDrawer(GravityCompat.START, false);
        await(() -> find(window, "我的钱包") != null && AppContext.getInstance().getAccountManager().getVerifyPO() != null
                && status.equals(AppContext.getInstance().getAccountManager().getVerifyPO().getValidateStatus()));
        View walletItem = find(window, "我的钱包");
        while (!((View) walletItem.getParent()).getClass().getName().endsWith("RecyclerView")) {
            walletItem = (View) walletItem.getParent();
        }
        walletItem.performClick();

        CLCommonFragmentActivity wallet = open(CLCommonFragmentActivity.class);
        await(() -> wallet.findViewById(R.id.mLabelRemainingBalance) != null
                && find(wallet.getWindow().getDecorView(), "0.00") != null);
        wallet.findViewById(R.id.mLayerRemainingBalance).performClick();
    }

    private static DrawerLayout drawerLayout(View view) {
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DrawerLayout found = drawerLayout(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
