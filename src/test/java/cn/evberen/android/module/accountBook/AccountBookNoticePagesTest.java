package cn.evberen.android.module.accountBook;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.MoneySupport;
import cn.evberen.android.activity.SellerSupport;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.SellerMoneyArea;
import standin.StandInServer;
import standin.User;

/**
 * The account book's two notice pages, opened by their routes from the live screens: the reward
 * rules (IntegralRewardAct's 规则 › /accountBook/rewardRuleAct, RewardRuleAc) and the new store's
 * confirmation (BranchEditAct, once a new store is kept › /accountBook/createBranchSuccessAct,
 * CreateBranchSuccessAct, whose 确认 closes it).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookNoticePagesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theRulesAndTheNewStoresConfirmationOpenFromTheirScreens() throws Exception {
        StandInServer s = server.get();
        SellerSupport.loadShop(s);
        User user = new SellerSupport().logIn(s, "13800000531");
        // The book is opened first, so the store form below has an income account to prefill.
        MoneySupport.sendForm(s, "/onePay/spreadshop/applicationQrCode", "profileId", String.valueOf(user.id),
                "nickname", "阿桥小店", "incomeRealName", "王店主", "incomeAcount", "6222020200112233");

        // Built directly, not reached through the book's menu.
        IntegralRewardAct rewards = Robolectric.buildActivity(IntegralRewardAct.class).setup().get();
        // right_msg is the 规则 entry.
        tap(rewards, R.id.right_msg);
        RewardRuleAc rules = open(RewardRuleAc.class, nextStarted());
        assertNotNull(ShopFlow.find(rules.getWindow().getDecorView(), "奖励规则"));
        assertNotNull(ShopFlow.find(rules.getWindow().getDecorView(), "奖励规则：推荐新用户注册并完成首单即可获得奖励。"));

        BranchEditAct form = Robolectric.buildActivity(BranchEditAct.class).setup().get();
        // Submitting before the prefill arrives would send an empty income account.
        await(() -> "6222020200112233".equals(((EditText) form.findViewById(R.id.et_income_acount)).getText().toString()));
        ((EditText) form.findViewById(R.id.et_name)).setText("阿桥小店二店");
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("王店主");
        ((EditText) form.findViewById(R.id.et_contact_number)).setText("13800000531");
        ((EditText) form.findViewById(R.id.et_address)).setText("东城区东四北大街1号");
        tap(form, R.id.txt_category);
        await(() -> ShadowDialog.getLatestDialog() != null && ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "蔬菜") != null);
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(ShopFlow.find(types, "蔬菜"));
        tap(types.findViewById(R.id.txt_submit));
        tap(form, R.id.txt_submit);
        await(form::isFinishing);
        assertEquals(2, SellerMoneyArea.of(s).branches.size());
        // Kept by the server, the form starts the confirmation page as it finishes.
        CreateBranchSuccessAct done = open(CreateBranchSuccessAct.class, nextStarted());
        assertNotNull(ShopFlow.find(done.getWindow().getDecorView(), "新增成功"));
        tap(done, R.id.txt_confirm);
        assertTrue(done.isFinishing());
        // The form's result is set on its own; 确认 only closes the confirmation page.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(form).getResultCode());
    }
}
