package cn.evberen.android.module.marketing;

import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Full reduction (我的 › 满减): a tier the buyers' orders then get (满30减5); a tier that takes
 * off more than it asks for is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyOffActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerPublishesAFullReduction() throws Exception {
        StandInServer s = server.get();
        JsonObject row = SellerSupport.newStore(s, "13800000131", "阿桥水果");
        MoneyOffAct moneyOff = openMoneyOff(s, "13800000131");

        type(moneyOff, R.id.et_money, "30");
        type(moneyOff, R.id.et_off, "50");
        tap(moneyOff, R.id.tv_submit);
        assertEquals("力度金额不能大于门槛金额", ShadowToast.getTextOfLatestToast());

        type(moneyOff, R.id.et_off, "5");
        tap(moneyOff, R.id.tv_submit);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(() -> row.has("ruleList") && row.getAsJsonArray("ruleList").size() == 1);
        JsonObject rule = row.getAsJsonArray("ruleList").get(0).getAsJsonObject();
        assertEquals(30, rule.get("price").getAsDouble(), 0);
        assertEquals(5, rule.get("discount").getAsDouble(), 0);
        await(() -> "更新活动".equals(((TextView) moneyOff.findViewById(R.id.tv_submit)).getText().toString()));

        // The tier is live now: leaving after a toggle of 优惠同享, or after an edit of the tier, asks first.
        tap(moneyOff, R.id.cb_autoAllot);
        moneyOff.onBackPressed();
        assertFalse(moneyOff.isFinishing());
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否"));
        tap(moneyOff, R.id.tv_submit);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        type(moneyOff, R.id.et_off, "6");
        moneyOff.onBackPressed();
        assertFalse(moneyOff.isFinishing());
    }

    @Test
    public void aLonePointIsRefused() throws Exception {
        StandInServer s = server.get();
        SellerSupport.newStore(s, "13800000132", "阿桥水果");
        MoneyOffAct moneyOff = openMoneyOff(s, "13800000132");

        type(moneyOff, R.id.et_money, ".");
        type(moneyOff, R.id.et_off, "5");
        tap(moneyOff, R.id.tv_submit);
        assertEquals("请填写完整优惠规则", ShadowToast.getTextOfLatestToast());
    }

    /** The seller's store screen, then its MoneyOffAct once it offers 发布活动. */
    private static MoneyOffAct openMoneyOff(StandInServer s, String phone) throws InterruptedException {
        StoreActivity store = new SellerSupport().enterStore(s, phone);
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_money_off);
        MoneyOffAct moneyOff = open(MoneyOffAct.class, nextStarted());
        await(() -> {
            TextView submit = moneyOff.findViewById(R.id.tv_submit);
            return submit != null && "发布活动".equals(submit.getText().toString());
        });
        return moneyOff;
    }

    /** Touches the row's field (as a finger does before typing) and types. */
    private static void type(MoneyOffAct screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        field.setText(text);
    }
}
