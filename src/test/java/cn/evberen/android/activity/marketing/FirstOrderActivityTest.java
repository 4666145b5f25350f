package cn.evberen.android.activity.marketing;

import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The first-order offer (the older 首单优惠 page, from its manifest entry): 10 yuan off a
 * new buyer's first order is set on the store; 0 ends the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstOrderActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerSetsAFirstOrderOffer() throws Exception {
        StandInServer s = server.get();
        JsonObject row = SellerSupport.newStore(s, "13800000171", "阿桥水果");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000171");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        FirstOrderActivity offer = Robolectric.buildActivity(FirstOrderActivity.class).setup().get();
        EditText money = offer.findViewById(R.id.mFirstOrderMoney);
        await(() -> "0".equals(money.getText().toString()));
        money.setText("10");
        tap(offer, R.id.mFirstOrderSubmit);
        await(() -> row.has("firstOrderYouhui"));
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, row.get("firstOrderYouhui").getAsInt());
        assertEquals(1, row.get("isFirstOrder").getAsInt());

        money.setText("0");
        tap(offer, R.id.mFirstOrderSubmit);
        await(() -> row.get("isFirstOrder").getAsInt() == 0);
    }

    @Test
    public void anEmptyAmountIsRefusedWithAMessage() throws Exception {
        StandInServer s = server.get();
        JsonObject row = SellerSupport.newStore(s, "13800000172", "阿桥鲜花");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000172");
        await(() -> "阿桥鲜花".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        FirstOrderActivity offer = Robolectric.buildActivity(FirstOrderActivity.class).setup().get();
        EditText money = offer.findViewById(R.id.mFirstOrderMoney);
        await(() -> "0".equals(money.getText().toString()));
        money.setText("");
        tap(offer, R.id.mFirstOrderSubmit);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertFalse(row.has("firstOrderYouhui"));
    }
}
