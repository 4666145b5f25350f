package cn.evberen.android.module.accountBook;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.MoneySupport;
import cn.evberen.android.activity.SellerSupport;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.SellerMoneyArea;
import standin.StandInServer;
import standin.User;

/**
 * Promotion. Mine › 推广: the promoter page from the server until the member promotes; then the
 * merchants who opened a payment code through the member's invitation, the reward, and the
 * invitation code. The account book's 推荐龟米红包: the store's new-user red packet code, and what
 * the store earned when a new user took it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class PromotionRewardActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void thePromoterSeesTheMerchantsInvitedAndTheInvitationCode() throws Exception {
        StandInServer s = server.get();
        SellerSupport mine = new SellerSupport();
        User user = mine.logIn(s, "13800000081");

        // not a promoter yet: the promoter page, from this server
        tap(mine.main.get(), R.id.rl_promotion);
        ApplyAccountBookAct page = open(ApplyAccountBookAct.class, nextStarted());
        assertEquals(s.url() + "/onePay/spreader/home?profileId=" + user.id,
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        MoneySupport.sendForm(s, "/onePay/spreader/home", "profileId", String.valueOf(user.id));
        page.finish();
        // the member's own account book, and a merchant who applies through the member's invitation
        MoneySupport.sendForm(s, "/onePay/spreadshop/applicationQrCode", "profileId", String.valueOf(user.id),
                "nickname", "阿桥小店", "incomeRealName", "王店主", "incomeAcount", "6222020200112233");
        s.account.newAccount("13800000082", TestLogin.PASSWORD);
        User merchant = s.users().byPhone("13800000082");
        MoneySupport.sendForm(s, "/onePay/spreadshop/applicationQrCode", "profileId", String.valueOf(merchant.id),
                "spreader", String.valueOf(user.id), "nickname", "李记面馆", "incomeRealName", "李老板", "incomeAcount", "6222020200445566");

        mine.main.pause().resume();
        await(() -> "龟米收账本".equals(text(mine.main.get(), R.id.tv_wallet)));
        tap(mine.main.get(), R.id.rl_promotion);
        PromotionRewardAct rewards = open(PromotionRewardAct.class, nextStarted());
        View list = rewards.findViewById(R.id.fl_promotion);
        await(() -> ShopFlow.find(list, "13800000082") != null);
        assertEquals("已开通", text(list, R.id.txt_bounty));
        assertEquals("¥ " + String.format("%.2f", SellerMoneyArea.SPREAD_BOUNTY), text(rewards, R.id.txt_reward));

        // 推广码 › 分享推广码: the member's invitation code
        tap(ShopFlow.find(rewards.getWindow().getDecorView(), "推广码"));
        PromotionCodeAct code = open(PromotionCodeAct.class, nextStarted());
        tap(code, R.id.share_code);
        PromotionInvCodeAct invitation = open(PromotionInvCodeAct.class, nextStarted());
        await(() -> "13800000081".equals(text(invitation, R.id.txt_mobile)));
    }

    @Test
    public void theStoreEarnsWhenANewUserTakesItsRedPacket() throws Exception {
        StandInServer s = server.get();
        SellerSupport mine = new SellerSupport();
        User user = mine.logIn(s, "13800000091");
        MoneySupport.sendForm(s, "/onePay/spreadshop/applicationQrCode", "profileId", String.valueOf(user.id),
                "nickname", "阿桥小店", "incomeRealName", "王店主", "incomeAcount", "6222020200112233");
        int storeId = SellerMoneyArea.of(s).books.get(user.id).get("mainId").getAsInt();
        mine.main.pause().resume();
        await(() -> "龟米收账本".equals(text(mine.main.get(), R.id.tv_wallet)));
        tap(mine.main.get(), R.id.rl_account_book);
        AccountBookAct home = open(AccountBookAct.class, nextStarted());
        await(() -> ShopFlow.find(home.findViewById(R.id.rv_grid_menu), "推荐龟米红包") != null);
        View menu = (View) ShopFlow.find(home.findViewById(R.id.rv_grid_menu), "推荐龟米红包").getParent();

        // nothing earned yet; 推荐码: the store's red packet code for new users
        tap(menu.findViewById(R.id.rl_menu_item));
        IntegralRewardAct earned = open(IntegralRewardAct.class, nextStarted());
        await(() -> "0.00".equals(text(earned, R.id.txt_integral)));
        assertTrue(earned.findViewById(R.id.ll_empty_view).isShown());
        tap(earned, R.id.txt_code);
        NewUserCodeAct packet = open(NewUserCodeAct.class, nextStarted());
        await(() -> String.valueOf(SellerMoneyArea.PACKET_MONEY).equals(text(packet, R.id.tv_packet_money)));
        packet.finish();
        earned.finish();

        // a new user takes the red packet: the store's reward
        MoneySupport.sendForm(s, "/onePay/packet", "onePayId", String.valueOf(storeId), "mobile", "13800000093");
        tap(menu.findViewById(R.id.rl_menu_item));
        IntegralRewardAct again = open(IntegralRewardAct.class, nextStarted());
        await(() -> ShopFlow.find(again.findViewById(R.id.vp_courier_order), "推荐新用户138****0093领取红包") != null);
        String bounty = String.format("%.2f", SellerMoneyArea.RECOMMEND_BOUNTY);
        assertEquals(bounty, text(again, R.id.txt_integral));
        assertEquals("+" + SellerMoneyArea.RECOMMEND_BOUNTY, text(again.findViewById(R.id.vp_courier_order), R.id.txt_bounty));
    }
}
