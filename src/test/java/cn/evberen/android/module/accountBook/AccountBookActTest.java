package cn.evberen.android.module.accountBook;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.MoneySupport;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.module.accountBook.StoreBranch.StoreBranchListAct;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SellerMoneyArea;
import standin.StandInServer;
import standin.User;

/**
 * The account book (Mine › 记账本): the application page while it is not opened; once opened,
 * today's records paid to the store's code, the records by day, the income of the day, and a new
 * store (its form refused while empty).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theMemberOpensTheBookAndReadsTheRecords() throws Exception {
        StandInServer s = server.get();
        SellerSupport.loadShop(s);
        SellerSupport mine = new SellerSupport();
        User user = mine.logIn(s, "13800000071");

        // not opened: the application page, from this server
        tap(mine.main.get(), R.id.rl_account_book);
        ApplyAccountBookAct apply = open(ApplyAccountBookAct.class, nextStarted());
        assertEquals(s.url() + "/onePay/spreadshop/applicationQrCode?profileId=" + user.id,
                shadowOf((WebView) apply.findViewById(R.id.web_view)).getLastLoadedUrl());
        MoneySupport.sendForm(s, "/onePay/spreadshop/applicationQrCode", "profileId", String.valueOf(user.id),
                "nickname", "阿桥小店", "incomeRealName", "王店主", "incomeAcount", "6222020200112233");
        apply.finish();
        SellerMoneyArea book = SellerMoneyArea.of(s);
        int storeId = book.books.get(user.id).get("mainId").getAsInt();
        // two customers pay the store's code
        MoneySupport.sendForm(s, "/onePay/pay", "onePayId", String.valueOf(storeId), "amount", "20");
        MoneySupport.sendForm(s, "/onePay/pay", "onePayId", String.valueOf(storeId), "amount", "30.5");
        float income = 0;
        for (JsonObject record : book.records) {
            income += record.get("incomeMoney").getAsFloat();
        }
        String todayIncome = String.valueOf((float) (Math.round(income * 100) / 100.0));

        mine.main.pause().resume();
        await(() -> "龟米收账本".equals(text(mine.main.get(), R.id.tv_wallet)));
        tap(mine.main.get(), R.id.rl_account_book);
        AccountBookAct home = open(AccountBookAct.class, nextStarted());
        await(() -> "阿桥小店".equals(text(home, R.id.tv_store_name)));
        assertEquals("今日记账 2 笔", text(home, R.id.tv_record_number));
        assertEquals("今日收入 " + todayIncome + " 元", text(home, R.id.tv_total_money));

        // 历史流水: today's statistics and its two records
        tap(home, R.id.tv_history);
        BookRecordListAct records = open(BookRecordListAct.class, nextStarted());
        RecyclerView list = records.findViewById(R.id.rv_record);
        await(() -> ShopFlow.find(list, "#2") != null);
        assertEquals("2", text(list, R.id.tv_sum_number));
        assertEquals("¥ 50.5", text(list, R.id.tv_sum_order_money));
        list.scrollBy(0, 1000);
        await(() -> ShopFlow.find(list, "#1") != null);
        records.finish();

        // 收益统计: the day
        tap(home, R.id.tv_statistics);
        IncomeStatisticsAct statistics = open(IncomeStatisticsAct.class, nextStarted());
        // the day's and the month's pages load apart: wait for the day's (the first) figures
        await(() -> ShopFlow.find(statistics.findViewById(R.id.vp_courier_order), "¥ 50.50") != null
                && "2".equals(text(statistics, R.id.txt_number)) && "¥ 50.50".equals(text(statistics, R.id.txt_total_money)));
        assertEquals("2", text(statistics, R.id.txt_number));
        assertEquals("¥ 50.50", text(statistics, R.id.txt_total_money));
        statistics.finish();

        // 门店管理: a new store; its form is refused while empty
        tap(home, R.id.tv_store_branch);
        Intent toList = nextStarted();
        StoreBranchListAct stores = open(StoreBranchListAct.class, toList);
        await(() -> ShopFlow.find(stores.findViewById(R.id.rv_store_branch), "阿桥小店") != null);
        tap(stores, R.id.tv_to_add);
        BranchEditAct form = open(BranchEditAct.class, nextStarted());
        await(() -> "6222020200112233".equals(((EditText) form.findViewById(R.id.et_income_acount)).getText().toString()));
        tap(form, R.id.txt_submit);
        assertEquals("请填写门店名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("阿桥小店二店");
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("王店主");
        ((EditText) form.findViewById(R.id.et_contact_number)).setText("13800000071");
        ((EditText) form.findViewById(R.id.et_address)).setText("东城区东四北大街1号");
        tap(form, R.id.txt_category);
        await(() -> ShadowDialog.getLatestDialog() != null && ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "蔬菜") != null);
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(ShopFlow.find(types, "蔬菜"));
        tap(types.findViewById(R.id.txt_submit));
        tap(form, R.id.txt_submit);
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(2, book.branches.size());
        JsonObject branch = null;
        for (JsonObject b : book.branches.values()) {
            if (!b.get("main").getAsBoolean()) {
                branch = b;
            }
        }
        assertNotNull(branch);
        assertEquals("阿桥小店二店", branch.get("bizNickname").getAsString());
        assertEquals("蔬菜", branch.get("categoryName").getAsString());
        assertEquals("6222020200112233", branch.get("bizIncomeAcount").getAsString());
    }

    @Test
    public void whileTheHomeHasNotLoadedItsButtonsWait() throws Exception {
        StandInServer s = server.get();
        SellerSupport mine = new SellerSupport();
        User user = mine.logIn(s, "13800000072");
        MoneySupport.sendForm(s, "/onePay/spreadshop/applicationQrCode", "profileId", String.valueOf(user.id),
                "nickname", "阿桥小店", "incomeRealName", "王店主", "incomeAcount", "6222020200112233");
        mine.main.pause().resume();
        await(() -> "龟米收账本".equals(text(mine.main.get(), R.id.tv_wallet)));
        tap(mine.main.get(), R.id.rl_account_book);
        Intent toHome = nextStarted();
        s.stop();   // the network is gone: the home's load fails
        AccountBookAct home = open(AccountBookAct.class, toHome);
        StandInServerRule.awaitAnswers();
        tap(home, R.id.tv_history);
        tap(home, R.id.tv_statistics);
        assertNull(nextStarted());
    }
}
