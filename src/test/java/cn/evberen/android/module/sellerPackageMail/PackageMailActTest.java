package cn.evberen.android.module.sellerPackageMail;

import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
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
 * J41: the store's free delivery (我的 › 包邮): an empty tier is refused on the screen; 满30元包5
 * is published to the store, shown as the store's running offer, then cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageMailActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerPublishesAndCancelsFreeDelivery() throws Exception {
        StandInServer s = server.get();
        JsonObject row = SellerSupport.newStore(s, "13800000141", "阿桥水果");
        row.addProperty("joinPackageMall", 0);
        StoreActivity store = new SellerSupport().enterStore(s, "13800000141");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_pinkage);
        PackageMailAct mail = open(PackageMailAct.class, nextStarted());
        await(() -> "发布包邮".equals(((TextView) mail.findViewById(R.id.tv_submit)).getText().toString()));

        type(mail, R.id.et_money, "30");
        tap(mail, R.id.tv_submit);
        assertEquals("请填写完整优惠规则", ShadowToast.getTextOfLatestToast());
        assertFalse(row.has("packageMallList"));

        type(mail, R.id.et_off, "5");
        tap(mail, R.id.tv_submit);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(() -> row.has("packageMallList") && row.getAsJsonArray("packageMallList").size() == 1);
        JsonObject tier = row.getAsJsonArray("packageMallList").get(0).getAsJsonObject();
        assertEquals("30", tier.get("packageMallPrice").getAsString());
        assertEquals("5", tier.get("packageMallDis").getAsString());
        await(() -> "更新包邮".equals(((TextView) mail.findViewById(R.id.tv_submit)).getText().toString()));

        TextView cancel = mail.findViewById(R.id.right_text);
        assertEquals("取消包邮", cancel.getText().toString());
        tap(cancel);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(() -> !row.has("packageMallList"));
        await(() -> "发布包邮".equals(((TextView) mail.findViewById(R.id.tv_submit)).getText().toString()));
    }

    /** Touches the row's field (as a finger does before typing) and types. */
    private static void type(PackageMailAct screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        field.setText(text);
    }
}
