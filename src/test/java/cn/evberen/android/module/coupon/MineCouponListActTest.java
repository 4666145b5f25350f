package cn.evberen.android.module.coupon;

import static cn.evberen.android.module.mine.MineTab.find;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.evberen.android.module.mine.MineTab;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.User;

/**
 * My coupons from the Mine tab list the usable ones; at the list's end the footer leads to the
 * expired ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MineCouponListActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void usableCouponsThenTheExpiredOnes() throws Exception {
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), "15900000001");
        server.get().account.addCoupon(user, coupon("满50减10", "10"), 30);
        JsonObject old = coupon("满20减3", "3");
        old.addProperty("startTime", System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        old.addProperty("endTime", System.currentTimeMillis() - 24L * 3600 * 1000);
        server.get().account.addCoupon(user, old, 0);

        Intent open = mine.tap(R.id.rl_coupon);
        assertEquals(1, open.getIntExtra("showType", 0));
        MineCouponListAct usable = open(MineCouponListAct.class, open);
        // the list is in the window once its first page is in (a loading page stands in for it till then)
        waitFor(() -> shows(usable.getWindow().getDecorView(), "满50减10"));
        XRecyclerView list = usable.findViewById(R.id.rv_coupon);
        assertFalse(shows(list, "满20减3"));

        // scrolled to the end: no more pages, the footer shows
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> list.findViewById(R.id.tv_overdue) != null);
        tap(list.findViewById(R.id.tv_overdue));
        Intent overdueIntent = nextStarted();
        assertEquals(2, overdueIntent.getIntExtra("showType", 0));
        MineCouponListAct overdue = open(MineCouponListAct.class, overdueIntent);
        waitFor(() -> shows(overdue.getWindow().getDecorView(), "满20减3"));
        assertFalse(shows(overdue.findViewById(R.id.rv_coupon), "满50减10"));
    }

    private static JsonObject coupon(String context, String money) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("targetName", "平台");
        coupon.addProperty("context", context);
        coupon.addProperty("discountStr", money);
        coupon.addProperty("priceContext", "满50元可用");
        return coupon;
    }
}
