package cn.evberen.android.activity.marketing;

import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.StoreActivity;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The older page (全店免邮, from its manifest entry: the older 营销推广 grid has no tile for it):
 * free delivery within 3 km is set on the store and shown; deleted, it is off and its range 0.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeShippingActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerSetsAndDeletesFreeDeliveryByDistance() throws Exception {
        StandInServer s = server.get();
        JsonObject row = SellerSupport.newStore(s, "13800000191", "阿桥水果");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000191");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        FreeShippingActivity page = Robolectric.buildActivity(FreeShippingActivity.class).setup().get();
        TextView setting = page.findViewById(R.id.mFreeShippingSetting);
        await(() -> "设置".equals(setting.getText().toString()));
        assertEquals(View.VISIBLE, setting.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mSettingDelete).getVisibility());

        tap(setting);
        assertEquals(View.VISIBLE, page.findViewById(R.id.mRelativeLayoutSetting).getVisibility());
        ((EditText) page.findViewById(R.id.mSettingRange)).setText("3");
        tap(page, R.id.mSettingSubmit);
        await(() -> row.has("packageMall") && row.get("packageMall").getAsBoolean());
        TextView range = page.findViewById(R.id.mFreeShippingRange);
        await(() -> "编辑".equals(setting.getText().toString()));
        assertEquals(3, row.get("packageMallDis").getAsInt());
        assertEquals("包邮范围:3公里内", range.getText().toString());
        assertEquals(View.VISIBLE, range.getVisibility());

        tap(page, R.id.mSettingDelete);
        await(() -> !row.get("packageMall").getAsBoolean());
        await(() -> "设置".equals(setting.getText().toString()));
        assertEquals(0, row.get("packageMallDis").getAsInt());
        assertTrue(range.getVisibility() == View.GONE && page.findViewById(R.id.mSettingDelete).getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyRangeSendsNothingAndCancelClosesTheForm() throws Exception {
        StandInServer s = server.get();
        JsonObject row = SellerSupport.newStore(s, "13800000192", "阿桥鲜花");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000192");
        await(() -> "阿桥鲜花".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        FreeShippingActivity page = Robolectric.buildActivity(FreeShippingActivity.class).setup().get();
        TextView setting = page.findViewById(R.id.mFreeShippingSetting);
        await(() -> "设置".equals(setting.getText().toString()));
        tap(setting);
        tap(page, R.id.mSettingSubmit);
        tap(page, R.id.mSettingCancel);
        await(() -> page.findViewById(R.id.mRelativeLayoutSetting).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.mSettingCommit).getVisibility());
        assertFalse(row.has("packageMall"));
    }
}
