package cn.evberen.android.module.integralMall;

import static cn.evberen.android.module.mine.MineTab.dialogText;
import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.bean.CouponBean;
import cn.evberen.android.module.mine.MineTab;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.User;

/**
 * The points mall from the Mine tab; a coupon is exchanged for points with the safe password
 * (a wrong one is refused), the points drop and the coupon is the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void exchangeACouponForPoints() throws Exception {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("context", "满50减10");
        coupon.addProperty("targetName", "平台");
        coupon.addProperty("discount", "10");
        coupon.addProperty("discountStr", "10");
        coupon.addProperty("priceStr", "50");
        coupon.addProperty("timeContext", "30天内有效");
        coupon.addProperty("point", 100);
        server.get().account.addMallCoupon(coupon);
        User user = server.get().account.newAccount("15800000001", "pass1234");
        server.get().account.setSafePassword(user, "654321");
        server.get().account.givePoints(user, 500, "下单奖励");

        MineTab mine = new MineTab();
        mine.logIn(server.get(), "15800000001");
        HomePageActivity mall = open(HomePageActivity.class, mine.tap(R.id.rl_integral));
        waitFor(() -> shows(mall.getWindow().getDecorView(), "满50减10"));
        assertTrue(shows(mall.getWindow().getDecorView(), "500"));
        RecyclerView coupons = mall.findViewById(R.id.rv_coupon_area);
        tap(coupons.getChildAt(0).findViewById(R.id.view));
        CouponDetailActivity detail = open(CouponDetailActivity.class, nextStarted());

        tap(detail, R.id.txt_submit);
        typePassword("111111");
        waitFor(() -> "密码错误，请重试".equals(dialogText(R.id.txt_message)));
        assertEquals(500, server.get().account.points(user));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_right));   // 重试

        typePassword("654321");
        waitFor(detail::isFinishing);
        ExchangeSuccessActivity success = open(ExchangeSuccessActivity.class, nextStarted());
        assertEquals("满50减10", ((TextView) success.findViewById(R.id.txt_coupon_describe)).getText().toString());
        assertEquals(400, server.get().account.points(user));
        assertEquals(1, server.get().account.coupons(user).size());
        assertTrue(server.get().account.coupons(user).get(0).get("ifAvailable").getAsBoolean());
    }

    @Test
    public void thePasswordDialogKeepsTheCostAndThePointsWhenTheScreenIsMadeAgain() throws Exception {
        User user = server.get().account.newAccount("15800000002", "pass1234");
        server.get().account.setSafePassword(user, "654321");
        new MineTab().logIn(server.get(), "15800000002");
        CouponBean coupon = new Gson().fromJson("{\"context\": \"满50减10\", \"point\": 100}", CouponBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class)
                .putExtra("coupon", coupon).putExtra("viewPoint", "500");
        ActivityController<CouponDetailActivity> detail =
                Robolectric.buildActivity(CouponDetailActivity.class, intent).setup();
        tap(detail.get(), R.id.txt_submit);
        assertEquals("龟米 100.0", dialogText(R.id.txt_pay_gold));

        // the screen turned: the dialog the system makes again shows the same cost and points
        detail.recreate();
        idle();
        assertEquals("当前龟米500", dialogText(R.id.txt_cur_gold));
        assertEquals("龟米 100.0", dialogText(R.id.txt_pay_gold));
    }

    /** Types the six digits into the password dialog that shows. */
    private static void typePassword(String digits) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = dialog.findViewById(R.id.gpv_password);
        ((EditText) grid.getChildAt(1)).setText(digits);
        idle();
    }
}
