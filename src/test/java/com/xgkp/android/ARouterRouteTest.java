package com.xgkp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.evberen.android.module.integralMall.GiftDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ARouter's stand-in finds a route among the manifest's activities by their @Route path (read from
 * the class files) and opens it with the postcard's extras; an unknown path opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterRouteTest {

    @Test
    public void routePathOpensItsActivityWithTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // The unknown path is tried first, so anything it wrongly started would be the next
        // started activity here and fail this null check.
        ARouter.getInstance().build("/integral/noSuchAct").navigation();
        assertNull(shadowOf(app).getNextStartedActivity());

        ARouter.getInstance().build("/integral/giftDetailAct")
                .withString("goodsName", "保温杯").withLong("id", 7).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("保温杯", started.getStringExtra("goodsName"));
        // The default of 0 makes a missing "id" extra fail, not match 7.
        assertEquals(7, started.getLongExtra("id", 0));
    }
}
