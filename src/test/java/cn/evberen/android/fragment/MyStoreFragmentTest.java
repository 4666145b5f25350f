package cn.evberen.android.fragment;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The seller's dashboard (Mine › 我的店铺 -> the store screen's 我的 tab): the store's name,
 * open or resting, accepting orders by itself, its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStoreFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerRunsTheStoreFromTheDashboard() throws Exception {
        StandInServer s = server.get();
        StoreActivity store = new SellerSupport().openMyStore(s, "13800000041", "阿桥水果");
        JsonObject row = s.seller.storeOf(s.users().byPhone("13800000041"));
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        tap(store, R.id.mMyStoreBusiness);
        await(() -> !row.get("business").getAsBoolean());

        ((CheckBox) store.findViewById(R.id.cb_autoAllot)).setChecked(true);
        await(() -> row.get("autoHand").getAsInt() == 1);
        await(() -> "已帮你开启自动接单".equals(ShadowToast.getTextOfLatestToast()));

        // a new picture from the album
        tap(store, R.id.mMyStoreAvatar);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mAlbum));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        shadowOf(store).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> row.has("store_avatar") && row.get("store_avatar").getAsString().startsWith("http://images.store.example/files/"));
        assertFalse(row.get("business").getAsBoolean());
    }
}
