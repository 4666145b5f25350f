package cn.evberen.android.module.depositCash;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.MoneySupport;
import cn.evberen.android.activity.ReflectWXDetailsActivity;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.StoreActivity;
import cn.evberen.android.module.mine.DealListAct;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SellerMoneyArea;
import standin.StandInServer;
import standin.User;

/**
 * The store's wallet (the store screen's 钱包): the money its finished orders brought, a
 * withdrawal to a bank card (an empty form refused, a wrong safe password offered again), waiting
 * for the platform's review in 收支明细, then paid out.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    private static final String SELLER = "13800000061";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerWithdrawsTheEarningsToABankCard() throws Exception {
        StandInServer s = server.get();
        int order = earnedOrder(s);
        double earned = s.shopping.orders.get(order).get("order_amount").getAsDouble();
        User seller = s.users().byPhone(SELLER);
        s.account.setSafePassword(seller, "123456");

        MyWalletActivity wallet = walletShowing(s, earned);

        tap(wallet, R.id.Carddeposit);
        BankCardActivity card = open(BankCardActivity.class, nextStarted());
        await(() -> ("可提现金额 ¥ " + earned).equals(text(card, R.id.WithDrawalYE)));
        tap(card, R.id.mWithDrawalSubmit);
        assertEquals("请填写银行卡名称", ShadowToast.getTextOfLatestToast());

        ((EditText) card.findViewById(R.id.mBandName)).setText("工商银行");
        ((EditText) card.findViewById(R.id.mAccount)).setText("6222020200112233");
        ((EditText) card.findViewById(R.id.mName)).setText("王店主");
        ((EditText) card.findViewById(R.id.mMoney)).setText("12");
        tap(card, R.id.mWithDrawalSubmit);
        typePassword("000000");
        await(() -> ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码错误，请重试") != null);
        tap(ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试"));
        typePassword("123456");
        SellerMoneyArea money = SellerMoneyArea.of(s);
        await(() -> money.withdrawals.size() == 1);
        JsonObject cash = money.withdrawals.get(0);
        assertEquals("12.00", cash.get("pdc_amount").getAsString());
        assertEquals("yh", cash.get("pdc_pay_way").getAsString());
        assertEquals("王店主", cash.get("pdc_bank_user").getAsString());
        assertEquals("审核中", cash.get("state").getAsString());
        await(() -> {
            android.content.Intent next = nextStarted();
            return next != null && ReflectWXDetailsActivity.class.getName().equals(next.getComponent().getClassName());
        });
        card.finish();

        // 收支明细 lists the withdrawal under review, and the order's income
        tap(wallet, R.id.btn_incomeDetail);
        DealListAct deals = open(DealListAct.class, nextStarted());
        View page = deals.getWindow().getDecorView();
        String income = "订单(" + s.shopping.orders.get(order).get("order_sn").getAsString() + ")收入";
        await(() -> ShopFlow.find(page, "工商银行(2233)") != null && ShopFlow.find(page, income) != null);
        assertNotNull(ShopFlow.find(page, "审核中"));
        deals.finish();

        // the platform pays it out: 已完成 lists it
        assertTrue(money.review(cash.get("pdc_sn").getAsString(), true, null));
        tap(wallet, R.id.btn_incomeDetail);
        DealListAct after = open(DealListAct.class, nextStarted());
        await(() -> ShopFlow.find(after.getWindow().getDecorView(), "提现到工商银行 (2233)") != null);
        assertNotNull(ShopFlow.find(after.getWindow().getDecorView(), "-12.00元"));
    }

    @Test
    public void theWithdrawalDetailsShowTheBalanceLeftInYuan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReflectWXDetailsActivity.class)
                .putExtra("name", "王店主").putExtra("num", "6222020200112233").putExtra("price", "12.3")
                .putExtra("balance", "35.7").putExtra("iswx", false);
        ReflectWXDetailsActivity details = Robolectric.buildActivity(ReflectWXDetailsActivity.class, intent).setup().get();
        assertEquals("23.4元", text(details, R.id.mReflectYE));
    }

    @Test
    public void aLoneDecimalPointInTheAmountIsNotYetAnAmount() throws Exception {
        StandInServer s = server.get();
        int order = earnedOrder(s);
        double earned = s.shopping.orders.get(order).get("order_amount").getAsDouble();
        MyWalletActivity wallet = walletShowing(s, earned);
        tap(wallet, R.id.Carddeposit);
        BankCardActivity card = open(BankCardActivity.class, nextStarted());
        await(() -> text(card, R.id.WithDrawalYE).startsWith("可提现金额"));
        ((EditText) card.findViewById(R.id.mMoney)).setText(".");
        assertEquals("提现金额不能小于" + SellerMoneyArea.BANK_AMOUNT, text(card, R.id.WithDrawalYE));
    }

    @Test
    public void aWeChatAmountThatCannotBeWithdrawnIsRefusedBeforeThePassword() throws Exception {
        StandInServer s = server.get();
        double earned = s.shopping.orders.get(earnedOrder(s)).get("order_amount").getAsDouble();
        MyWalletActivity wallet = walletShowing(s, earned);
        ApiManager.getInstance().getAppPreferences().setWeChatReqAuthPO(new Gson().fromJson(
                "{openid:'open-61',unionid:'union-61',enable:true,weChatUserInfoPO:{openid:'open-61',nickname:'王店主'}}", WeChatReqAuthPO.class));
        tap(wallet, R.id.WXdeposit);
        WithdrawalActivity wx = open(WithdrawalActivity.class, nextStarted());
        await(() -> ("可提现金额 ¥ " + earned).equals(text(wx, R.id.WithDrawalYE)));
        EditText amount = wx.findViewById(R.id.mEditMoney);
        amount.setText(String.valueOf(earned + 1));
        tap(wx, R.id.mWithDrawalSubmit);
        assertEquals("提现金额不能大于钱包余额!", text(wx, R.id.WithDrawalYE));
        amount.setText("0.5");
        tap(wx, R.id.mWithDrawalSubmit);
        assertEquals("提现金额不能小于" + SellerMoneyArea.WECHAT_AMOUNT, text(wx, R.id.WithDrawalYE));
        amount.setText(".");
        tap(wx, R.id.mWithDrawalSubmit);
        assertEquals("请输入提现金额", text(wx, R.id.WithDrawalYE));
        assertNull(wx.getSupportFragmentManager().findFragmentByTag("PwdDialog"));
        amount.setText("12");
        tap(wx, R.id.mWithDrawalSubmit);
        assertNotNull(wx.getSupportFragmentManager().findFragmentByTag("PwdDialog"));
    }

    /** The seller's new store, with one order of 苹果 that its buyer received: the order's id. */
    private static int earnedOrder(StandInServer s) throws Exception {
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        User buyer = flow.buyerWithAddress("13900000061");
        int order = MoneySupport.paidOrder(flow, buyer, flow.goods(store, "苹果", 30, 50));
        MoneySupport.received(flow, buyer, order);
        return order;
    }

    /** The seller enters the store and opens its 钱包, which shows the earned balance. */
    private static MyWalletActivity walletShowing(StandInServer s, double earned) throws Exception {
        StoreActivity storeScreen = new SellerSupport().enterStore(s, SELLER);
        tap(storeScreen, R.id.mL3);
        MyWalletActivity wallet = open(MyWalletActivity.class, nextStarted());
        await(() -> ("¥" + String.format("%.2f", earned)).equals(text(wallet, R.id.merchant_balance)));
        return wallet;
    }

    /** Types the safe password into the password dialog that is open. */
    private static void typePassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = (ViewGroup) dialog.findViewById(R.id.gpv_password);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof EditText) {
                ((EditText) grid.getChildAt(i)).setText(password);
            }
        }
        SellerSupport.idle();
    }
}
