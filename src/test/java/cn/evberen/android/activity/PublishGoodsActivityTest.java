package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hhl.library.FlowTagLayout;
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
import java.util.ArrayList;

import standin.StandInServer;
import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * Publishing a goods item from the store's 我的 › 添加商品: a photo, the three goods classes,
 * a store class made on the way, name, price and stock; the goods then is the shop's, on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerPublishesAGoodsItem() throws Exception {
        StandInServer s = server.get();
        SellerSupport.loadShop(s);
        s.seller.subClasses.put(21, JsonParse.of("{gc_id: 21, gc_name: '苹果', gc_parent_id: 1}"));
        s.seller.subClasses.put(31, JsonParse.of("{gc_id: 31, gc_name: '红富士', gc_parent_id: 21}"));
        StoreActivity store = new SellerSupport().openMyStore(s, "13800000061", "阿桥水果");
        JsonObject row = s.seller.storeOf(s.users().byPhone("13800000061"));
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_add_goods);
        PublishGoodsActivity publish = open(PublishGoodsActivity.class, nextStarted());

        // a photo from the phone's pictures
        GridView images = publish.findViewById(R.id.goodsimageGrid);
        images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
        Intent pick = nextStarted();
        assertEquals(MediaPickerActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(MediaItem.PHOTO, Uri.fromFile(photo)));
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MediaPickerActivity.EXTRA_MEDIA_SELECTED, picked));
        await(() -> images.getAdapter().getCount() == 2);

        // the goods classes, level by level
        pickTag(publish, R.id.one, "水果");
        pickTag(publish, R.id.two, "苹果");
        pickTag(publish, R.id.three, "红富士");
        // a new store class, then pick it
        tap(publish, R.id.style_instore);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_add));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.fenleiname)).setText("当季水果");
        tap(name.findViewById(R.id.ok));
        // reopened once the server holds the new class (else the list it loads may still lack it)
        await(() -> s.seller.storeClasses.values().stream().anyMatch(c -> "当季水果".equals(c.get("stc_name").getAsString())));
        tap(publish, R.id.style_instore);
        pickShownTag("当季水果");

        ((EditText) publish.findViewById(R.id.goodsname)).setText("阿克苏苹果");
        ((EditText) publish.findViewById(R.id.shoujia)).setText("9.9");
        ((EditText) publish.findViewById(R.id.yuanjia)).setText("12");
        ((EditText) publish.findViewById(R.id.kucunnums)).setText("50");
        tap(publish, R.id.publish);
        tap(lastText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定发布"));
        await(() -> goodsNamed(s, "阿克苏苹果") != null);

        JsonObject goods = goodsNamed(s, "阿克苏苹果");
        assertEquals(row.get("store_id").getAsInt(), goods.get("store_id").getAsInt());
        assertEquals(9.9, goods.get("goods_price").getAsDouble(), 0.001);
        assertEquals(50, goods.get("goods_storage").getAsInt());
        assertEquals(31, goods.get("gc_id_3").getAsInt());
        assertEquals(1, goods.get("goods_state").getAsInt());
        assertTrue(goods.get("goods_image").getAsString().startsWith("http://media.example/files/"));
        await(() -> SellerSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品提交成功,正在审核！") != null);
    }

    @Test
    public void aGoodsItemNeedsAName() throws Exception {
        StandInServer s = server.get();
        StoreActivity store = new SellerSupport().openMyStore(s, "13800000062", "阿桥鲜花");
        await(() -> "阿桥鲜花".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_add_goods);
        PublishGoodsActivity publish = open(PublishGoodsActivity.class, nextStarted());
        ((EditText) publish.findViewById(R.id.shoujia)).setText("9.9");
        tap(publish, R.id.publish);
        assertEquals("商品名称不能为空！", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a class level's chooser and picks the tag that shows the text. */
    private static void pickTag(Activity publish, int level, String text) throws InterruptedException {
        tap(publish, level);
        pickShownTag(text);
    }

    private static void pickShownTag(String text) throws InterruptedException {
        await(() -> {
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && SellerSupport.findText(pop.getContentView(), text) != null;
        });
        FlowTagLayout tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.size_flow_layout);
        View tag = SellerSupport.findText(tags, text);
        while (tag.getParent() != tags) {
            tag = (View) tag.getParent();
        }
        tap(tag);
    }

    /** The last view under root that shows the text (the button after a title of the same text). */
    private static View lastText(View root, String text) {
        View found = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? root : null;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View inner = lastText(((android.view.ViewGroup) root).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static JsonObject goodsNamed(StandInServer s, String name) {
        for (JsonObject goods : s.shopping.goods.values()) {
            if (name.equals(goods.get("goods_name").getAsString())) {
                return goods;
            }
        }
        return null;
    }

    /** Lenient JSON for test data. */
    static final class JsonParse {
        static JsonObject of(String json) {
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        }
    }
}
