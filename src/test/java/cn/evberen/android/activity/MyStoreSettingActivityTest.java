package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.bean.ImgEven;

import com.google.gson.JsonObject;
import com.syridor.photogallery.PhotoGetActivityTest;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The store's notice (我的 › 公告) and its settings (我的 › 设置): what the seller writes is
 * what the store then holds; an empty notice is not sent; 认证 submits the four pictures, and
 * opens again with them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStoreSettingActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerWritesTheNoticeAndChangesTheSettings() throws Exception {
        StandInServer s = server.get();
        StoreActivity store = new SellerSupport().openMyStore(s, "13800000051", "阿桥水果");
        JsonObject row = s.seller.storeOf(s.users().byPhone("13800000051"));
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        tap(store, R.id.txt_notice);
        StoreGonggaoActivity notice = open(StoreGonggaoActivity.class, nextStarted());
        tap(notice, R.id.mRightEdit);
        assertEquals("请输入店铺公告", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.edit_gonggao)).setText("本店水果当日到货");
        tap(notice, R.id.mRightEdit);
        await(() -> row.has("store_description") && "本店水果当日到货".equals(row.get("store_description").getAsString()));

        tap(store, R.id.txt_setting);
        MyStoreSettingActivity settings = open(MyStoreSettingActivity.class, nextStarted());
        await(() -> "阿桥水果".equals(((TextView) settings.findViewById(R.id.storename)).getText().toString()));
        ((EditText) settings.findViewById(R.id.realname)).setText("王店主");
        tap(settings, R.id.mRightEdit);
        await(() -> "王店主".equals(row.get("seller_name").getAsString()));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("08:00:00-22:00:00;", row.get("run_timeStr").getAsString());

        // 认证: the four pictures (as the picker sends them) are uploaded and submitted
        tap(settings, R.id.renzheng);
        CertificationActivity certify = open(CertificationActivity.class, nextStarted());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        for (int slot = -1; slot >= -4; slot--) {
            EventBus.getDefault().post(new ImgEven(photo.getPath(), slot));
        }
        tap(certify, R.id.btn_post);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, row.get("qualification").getAsInt());
        // opened again, it shows the store's pictures
        tap(store, R.id.txt_setting);
        MyStoreSettingActivity again = open(MyStoreSettingActivity.class, nextStarted());
        await(() -> "已认证".equals(((TextView) again.findViewById(R.id.renzheng)).getText().toString()));
        tap(again, R.id.renzheng);
        CertificationActivity shown = open(CertificationActivity.class, nextStarted());
        assertEquals("认证成功", ((TextView) shown.findViewById(R.id.shenheFlag)).getText().toString());
        for (int id : new int[]{R.id.zhizhao_img, R.id.faren_img, R.id.mendian_img, R.id.store_img}) {
            await(() -> ((ImageView) shown.findViewById(id)).getDrawable() != null);
        }
    }

    /** The seller's settings (我的 › 设置) once the store is shown. */
    private MyStoreSettingActivity openSettings(StandInServer s, String phone) throws Exception {
        StoreActivity store = new SellerSupport().openMyStore(s, phone, "阿桥水果");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_setting);
        MyStoreSettingActivity settings = open(MyStoreSettingActivity.class, nextStarted());
        await(() -> "阿桥水果".equals(((TextView) settings.findViewById(R.id.storename)).getText().toString()));
        return settings;
    }

    /** The phone's picture store, without a picture. */
    public static class NoPictures extends PhotoGetActivityTest.Pictures {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        }
    }

    @Test
    public void thePictureChoiceOnAPhoneWithoutPicturesDropsItsWaitDialog() throws Exception {
        Robolectric.setupContentProvider(NoPictures.class, MediaStore.AUTHORITY);
        MyStoreSettingActivity settings = openSettings(server.get(), "13800000056");
        tap(settings, R.id.renzheng);
        CertificationActivity certify = open(CertificationActivity.class, nextStarted());
        tap(certify, R.id.faren_img);
        open(ShowImageAllActivity.class, nextStarted());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        await(() -> !wait.isShowing());
    }

    @Test
    public void aNameAnotherStoreHasIsNotTaken() throws Exception {
        StandInServer s = server.get();
        SellerSupport.newStore(s, "13800000052", "阿桥蔬菜");
        MyStoreSettingActivity settings = openSettings(s, "13800000053");
        tap(settings, R.id.storename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.fenleiname)).setText("阿桥蔬菜");
        tap(rename.findViewById(R.id.ok));
        StandInServerRule.awaitAnswers();
        assertEquals("阿桥水果", ((TextView) settings.findViewById(R.id.storename)).getText().toString());
        assertTrue(rename.isShowing());
    }

    @Test
    public void aDistanceBegunWithAPointShowsNoFee() throws Exception {
        MyStoreSettingActivity settings = openSettings(server.get(), "13800000054");
        tap(settings, R.id.package_mail);
        LinearLayout rows = settings.findViewById(R.id.mLinearLayout);
        ((EditText) rows.getChildAt(0).findViewById(R.id.mDistance)).setText(".");
        assertEquals("¥ 0", ((TextView) rows.getChildAt(0).findViewById(R.id.mPostage)).getText().toString());
    }

    @Test
    public void aNoticePublishedWithoutNetworkOrOnceDoneFreesTheScreen() throws Exception {
        StoreActivity store = new SellerSupport().openMyStore(server.get(), "13800000055", "阿桥水果");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_notice);
        StoreGonggaoActivity notice = open(StoreGonggaoActivity.class, nextStarted());
        StandInServerRule.awaitAnswers();
        ConnectivityManager network = (ConnectivityManager) notice.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ((EditText) notice.findViewById(R.id.edit_gonggao)).setText("本店水果当日到货");
        tap(notice, R.id.mRightEdit);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // online again, it is published and the loading dialog goes with the screen
        shadowOf(network).setActiveNetworkInfo(online);
        tap(notice, R.id.mRightEdit);
        Dialog loading = ShadowDialog.getLatestDialog();
        await(notice::isFinishing);
        StandInServerRule.awaitAnswers();
        assertFalse(loading.isShowing());
    }
}
