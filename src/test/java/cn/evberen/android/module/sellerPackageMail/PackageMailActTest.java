package cn.evberen.android.module.sellerPackageMail;

import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.PlatformJsInterface;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.StoreActivity;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The store's free delivery (我的 › 包邮) and the platform's subsidy for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageMailActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** An empty tier is refused on the screen; 满30元包5 is published to the store, then cancelled. */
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

    /**
     * The platform's subsidy (包邮 › 参加平台补贴): its page from the server, joined there; the three
     * distance bands, the store's own first; a store share below the rule beyond 5 km refused;
     * then the bands go to the store, now in the subsidy.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp") // a tall screen: the three bands all on it
    public void theSellerJoinsThePlatformSubsidy() throws Exception {
        StandInServer s = server.get();
        s.seller.packageActivity = true;
        JsonObject row = SellerSupport.newStore(s, "13800000142", "阿桥水果");
        row.addProperty("joinPackageMall", 0);
        row.addProperty("packageMallPriceStr", "20");
        row.addProperty("packageMallDisStr", "3");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000142");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_pinkage);
        PackageMailAct mail = open(PackageMailAct.class, nextStarted());
        await(() -> mail.findViewById(R.id.ll_join).getVisibility() == View.VISIBLE);

        tap(mail, R.id.ll_join);
        Intent asked = shadowOf(mail).getNextStartedActivityForResult().intent;
        SellerSubsidiesActivity subsidy = open(SellerSubsidiesActivity.class, asked);
        WebView page = subsidy.findViewById(R.id.webView);
        assertEquals(s.url() + "/package_mail.html", shadowOf(page).getLastLoadedUrl());
        ((PlatformJsInterface) shadowOf(page).getJavascriptInterface("android")).joinIn();
        SellerSupport.idle();
        assertTrue(subsidy.isFinishing());
        shadowOf(mail).receiveResult(asked, Activity.RESULT_OK, shadowOf(subsidy).getResultIntent());
        SellerSupport.idle();
        List<EditText> money = fields(mail, R.id.et_money, 3);
        List<EditText> off = fields(mail, R.id.et_off, 3);
        assertEquals("20.0", money.get(0).getText().toString());
        assertFalse(money.get(0).isEnabled());

        type(money.get(1), "30");
        type(off.get(1), "4");
        type(money.get(2), "40");
        type(off.get(2), "4.5");
        tap(mail, R.id.tv_submit);
        assertEquals("超出5公里公里承担力度金额不低于5", ShadowToast.getTextOfLatestToast());
        type(off.get(2), "6");
        tap(mail, R.id.tv_submit);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        // the server marks the store joined after it stores the bands
        await(() -> row.has("packageMallList") && row.getAsJsonArray("packageMallList").size() == 3
                && row.get("joinPackageMall").getAsInt() == 1);
        assertEquals(1, row.get("joinPackageMall").getAsInt());
        JsonObject beyond = row.getAsJsonArray("packageMallList").get(2).getAsJsonObject();
        assertEquals("40", beyond.get("packageMallPrice").getAsString());
        assertEquals("6", beyond.get("packageMallDis").getAsString());
    }

    /** Touches the row's field (as a finger does before typing) and types. */
    private static void type(PackageMailAct screen, int id, String text) {
        type((EditText) screen.findViewById(id), text);
    }

    private static void type(EditText field, String text) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        field.setText(text);
    }

    /** The rows' fields with the id, top to bottom, once the list has laid out that many. */
    private static List<EditText> fields(PackageMailAct screen, int id, int count) {
        List<EditText> found = new ArrayList<>();
        for (int frame = 0; frame < 100 && found.size() < count; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            found.clear();
            collect(screen.findViewById(R.id.rv_package_mail_list), id, found);
        }
        assertEquals(count, found.size());
        return found;
    }

    private static void collect(View view, int id, List<EditText> found) {
        if (view.getId() == id && view instanceof EditText) {
            found.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
