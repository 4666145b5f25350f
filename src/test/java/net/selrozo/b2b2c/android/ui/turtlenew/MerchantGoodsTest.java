package net.selrozo.b2b2c.android.ui.turtlenew;

import static com.xgkp.android.StandInServerRule.await;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.find;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.goods;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.hint;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.logIn;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.next;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.open;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.row;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.syridor.photogallery.activity.PhotoGalleryActivity;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant logs in (seller name and password), opens the goods on sale from the merchant
 * center, takes one off sale, edits another's price, puts a warehouse goods on sale, and publishes a new goods (cover
 * picture uploaded to the album, class, city, prices, stock); the server then holds the goods
 * states and the new goods.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantGoodsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void takeOffSaleEditAndPutOnSale() throws Exception {
        JsonObject store = store(server.get());
        JsonObject apple = goods(server.get(), store, "苹果", 5.5, 1);
        JsonObject banana = goods(server.get(), store, "香蕉", 3, 1);
        JsonObject pear = goods(server.get(), store, "雪梨", 4, 0);
        MerchantsIndexActivity index = logIn(server.get());

        index.findViewById(R.id.onsell_goods).performClick();
        OnsellGoodsActivity onsell = open(OnsellGoodsActivity.class);
        ListView list = ((PullToRefreshListView) onsell.findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 2);
        find(row(list, "苹果"), "下架").performClick();
        await(() -> apple.get("goods_state").getAsInt() == 0 && list.getAdapter().getCount() == 1);
        find(row(list, "香蕉"), "编辑").performClick();
        EditorStoreActivity editor = open(EditorStoreActivity.class);
        EditText price = (EditText) editor.findViewById(R.id.goods_price);
        await(() -> "3.00".equals(price.getText().toString()));
        price.setText("3.5");
        ((EditText) editor.findViewById(R.id.goods_marketprice)).setText("4");
        editor.findViewById(R.id.save).performClick();
        await(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isFinishing());
        assertEquals(3.5, banana.get("goods_price").getAsDouble(), 0);

        index.findViewById(R.id.inventory_goods).performClick();
        InventoryGoodsActivity inventory = open(InventoryGoodsActivity.class);
        ListView stock = ((PullToRefreshListView) inventory.findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> stock.getAdapter().getCount() == 2);
        find(row(stock, "雪梨"), "上架").performClick();
        await(() -> pear.get("goods_state").getAsInt() == 1 && stock.getAdapter().getCount() == 1);
    }

    @Test
    public void savingWithAnEmptyPriceKeepsTheEditorOpen() throws Exception {
        goods(server.get(), store(server.get()), "香蕉", 3, 1);
        logIn(server.get()).findViewById(R.id.onsell_goods).performClick();
        OnsellGoodsActivity onsell = open(OnsellGoodsActivity.class);
        ListView list = ((PullToRefreshListView) onsell.findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 1);
        find(row(list, "香蕉"), "编辑").performClick();
        EditorStoreActivity editor = open(EditorStoreActivity.class);
        EditText price = (EditText) editor.findViewById(R.id.goods_price);
        await(() -> "3.00".equals(price.getText().toString()));
        price.setText("");
        editor.findViewById(R.id.save).performClick();
        assertEquals("必填项输入不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void comeBackAfterEditingTheLastGoodsAndTakingAnotherOffSale() throws Exception {
        JsonObject store = store(server.get());
        goods(server.get(), store, "苹果", 5.5, 1);
        goods(server.get(), store, "香蕉", 3, 1);
        logIn(server.get()).findViewById(R.id.onsell_goods).performClick();
        ActivityController<OnsellGoodsActivity> onsell = Robolectric.buildActivity(OnsellGoodsActivity.class, next(OnsellGoodsActivity.class)).setup();
        ListView list = ((PullToRefreshListView) onsell.get().findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 2);
        find(row(list, "苹果"), "编辑").performClick();
        onsell.pause().resume();
        StandInServerRule.awaitAnswers();
        find(row(list, "香蕉"), "下架").performClick();
        await(() -> list.getAdapter().getCount() == 1);
        onsell.pause().resume();
        StandInServerRule.awaitAnswers();
        assertNotNull(row(list, "苹果"));
    }

    @Test
    public void publishAGoods() throws Exception {
        JsonObject store = store(server.get());
        server.get().legacy.addGoodsClass("水果", null);
        MerchantsIndexActivity index = logIn(server.get());

        index.findViewById(R.id.fabu_goods).performClick();
        Fabu_sp_Activity fabu = open(Fabu_sp_Activity.class);
        ((EditText) fabu.findViewById(R.id.spname)).setText("草莓");
        fabu.findViewById(R.id.btn_fb).performClick();
        assertEquals("请先上传一张图片", ShadowToast.getTextOfLatestToast());

        fabu.findViewById(R.id.Imgcamera).performClick();
        Intent pick = next(PhotoGalleryActivity.class);
        shadowOf(fabu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        GridView photos = (GridView) fabu.findViewById(R.id.mFabuGridView);
        await(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 2);
        fabu.findViewById(R.id.mGoodsKind1).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(() -> "水果".equals(((TextView) fabu.findViewById(R.id.mGoodsKind1)).getText().toString()));
        fabu.findViewById(R.id.cityse).performClick();
        hint(fabu.getWindow().getDecorView(), "省 市 区").setText("广东 深圳");
        find(fabu.getWindow().getDecorView(), "确定").performClick();
        ((EditText) fabu.findViewById(R.id.price)).setText("30");
        ((EditText) fabu.findViewById(R.id.danwei)).setText("25");
        ((EditText) fabu.findViewById(R.id.kucun_num)).setText("8");
        fabu.findViewById(R.id.btn_fb).performClick();
        await(fabu::isFinishing);

        JsonObject added = null;
        for (JsonObject item : server.get().shopping.goods.values()) {
            added = "草莓".equals(item.get("goods_name").getAsString()) ? item : added;
        }
        assertNotNull(added);
        assertEquals(store.get("store_id").getAsInt(), added.get("store_id").getAsInt());
        assertEquals(25, added.get("goods_price").getAsDouble(), 0.001);
        assertEquals(8, added.get("goods_storage").getAsInt());
        assertEquals(1, added.get("goods_state").getAsInt());
        assertTrue(added.get("goods_image").getAsString().startsWith("http"));
    }

    @Test
    public void aPublishAnswerThatIsNotJsonOrAnErrorClosesTheDialogWithTheFailure() throws Exception {
        store(server.get());
        logIn(server.get()).findViewById(R.id.fabu_goods).performClick();
        Fabu_sp_Activity fabu = open(Fabu_sp_Activity.class);
        ToastUtil.showLodingDialog(fabu, "正在发布");
        Dialog loading = ShadowDialog.getLatestDialog();
        new FabuSpActivityClosure(fabu).handleMessage(Message.obtain(null, 3, ""));
        assertFalse(loading.isShowing());
        assertEquals(fabu.getString(R.string.network_inavaible), ShadowToast.getTextOfLatestToast());
        ToastUtil.showLodingDialog(fabu, "正在发布");
        new FabuSpActivityClosure(fabu).handleMessage(Message.obtain(null, 3, "{\"code\":400,\"error\":\"请上传商品图片\"}"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        fabu.myHandler.handleMessage(Message.obtain(null, 3, ""));
        assertEquals(fabu.getString(R.string.network_inavaible), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listingAfterPublishingPutsTheGoodsOnSaleOrShowsTheRefusal() throws Exception {
        JsonObject pear = goods(server.get(), store(server.get()), "雪梨", 4, 0);
        logIn(server.get()).findViewById(R.id.fabu_goods).performClick();
        Fabu_sp_Activity fabu = open(Fabu_sp_Activity.class);
        fabu.myHandler = new FabuSpActivityClosure(fabu);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", SpUtils.getSpString(fabu, "store_merchants_key"));
        params.put("commonids", pear.get("goods_id").getAsString());
        new Thread(new FabuSpActivityClosure10(fabu, params)).start();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pear.get("goods_state").getAsInt());
        ShadowToast.reset();
        params.put("commonids", "0");
        new Thread(new FabuSpActivityClosure10(fabu, params)).start();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickTheSecondAndThirdGoodsClass() throws Exception {
        store(server.get());
        JsonObject fruit = server.get().legacy.addGoodsClass("水果", null);
        JsonObject berry = server.get().legacy.addGoodsClass("浆果", fruit);
        server.get().legacy.addGoodsClass("草莓类", berry);
        logIn(server.get()).findViewById(R.id.fabu_goods).performClick();
        Fabu_sp_Activity fabu = open(Fabu_sp_Activity.class);
        fabu.findViewById(R.id.mGoodsKind1).performClick();
        Dialog picker = pickFirst(null);
        await(() -> "水果".equals(((TextView) fabu.findViewById(R.id.mGoodsKind1)).getText().toString()));
        picker = pickFirst(picker);
        await(() -> "浆果".equals(((TextView) fabu.findViewById(R.id.mGoodsKind2)).getText().toString()));
        fabu.findViewById(R.id.mGoodsKind3).performClick();
        pickFirst(picker);
        await(() -> "草莓类".equals(((TextView) fabu.findViewById(R.id.mGoodsKind3)).getText().toString()));
    }

    /** Waits for a class picker other than the previous one and confirms its first class. */
    private static Dialog pickFirst(Dialog previous) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), "确定").performClick();
        return picker;
    }

    @Test
    public void emptyPasswordIsRefused() {
        MerchantsLoginActivity login = Robolectric.buildActivity(MerchantsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(MerchantTests.SELLER);
        login.findViewById(R.id.landing).performClick();
        assertEquals("输入不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc3333);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
