package cn.evberen.android.activity;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.ShopFlow;
import cn.evberen.android.bean.Couponinfo;
import cn.evberen.android.blueToothPrint.BlueToothPrintSetting;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.SellerMoneyArea;
import standin.StandInServer;
import standin.User;

/**
 * Older seller screens nothing in the live app opens, each opened from its
 * manifest entry with what its caller would give it: the offers' detail (ChakanMingxiActivity), the
 * special price's detail (TejiaDetailActivity), a tip (TipDetailActivity), a bank-card withdrawal's
 * detail (ReflectBankCardActivity), the older spend-and-save form (ManjianSettingActivity), the
 * print settings (StoreInSettingActivity › PrintSettingActivitys), the older goods class pages
 * (GoodsManageActivity; SortGoodsActivity with FenleiAddGoods).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class OlderSellerPagesTest {

    private static final String SELLER = "13800000511";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theDetailPagesShowWhatTheyAreGivenAndTheBalance() throws Exception {
        StandInServer s = server.get();
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        User buyer = flow.buyerWithAddress("13900000511");
        int order = MoneySupport.paidOrder(flow, buyer, flow.goods(store, "苹果", 30, 50));
        MoneySupport.received(flow, buyer, order);
        User seller = new SellerSupport().logIn(s, SELLER);
        Application app = RuntimeEnvironment.getApplication();

        ArrayList<Couponinfo> offers = new Gson().fromJson("[{name: '满30减5', price: '5'}, {name: '新人红包', price: '3'}]",
                new TypeToken<ArrayList<Couponinfo>>() { }.getType());
        ChakanMingxiActivity detail = Robolectric.buildActivity(ChakanMingxiActivity.class,
                new Intent(app, ChakanMingxiActivity.class).putExtra("youhui", offers)).setup().get();
        ViewGroup list = detail.findViewById(R.id.listYouhui);
        assertEquals("5", text(ShopFlow.rowOf(ShopFlow.find(list, "满30减5"), list), R.id.mRedPacket));
        assertEquals("3", text(ShopFlow.rowOf(ShopFlow.find(list, "新人红包"), list), R.id.mRedPacket));
        tap(detail, R.id.chakan_back);
        assertTrue(detail.isFinishing());

        TejiaDetailActivity special = Robolectric.buildActivity(TejiaDetailActivity.class).setup().get();
        assertEquals("活动详情", text(special, R.id.mTitleName));
        tap(special, R.id.mTitleBack);
        assertTrue(special.isFinishing());

        TipDetailActivity tip = Robolectric.buildActivity(TipDetailActivity.class,
                new Intent(app, TipDetailActivity.class).putExtra("detail", "店铺审核已通过")).setup().get();
        assertEquals("店铺审核已通过", text(tip, R.id.detail_tip));
        tap(tip, R.id.mTitleBack);
        assertEquals(MainFragmentActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the withdrawal's detail: what was asked, to which card, and what is left (the server's)
        ReflectBankCardActivity withdrawal = Robolectric.buildActivity(ReflectBankCardActivity.class,
                new Intent(app, ReflectBankCardActivity.class).putExtra("name", "王店主").putExtra("num", "2233").putExtra("price", "10"))
                .setup().get();
        assertEquals("王店主  尾号 2233", text(withdrawal, R.id.mWXName));
        assertEquals("10元", text(withdrawal, R.id.mReflectMoney));
        double left = SellerMoneyArea.of(s).available(seller);
        assertTrue(left > 0);
        await(() -> (left + "元").equals(text(withdrawal, R.id.mReflectYE)));
        tap(withdrawal, R.id.mReflectFinish);
        assertTrue(withdrawal.isFinishing());
    }

    @Test
    public void theOlderSpendAndSaveFormAddsAndChangesATier() throws Exception {
        StandInServer s = server.get();
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        new SellerSupport().logIn(s, SELLER);
        Application app = RuntimeEnvironment.getApplication();

        ManjianSettingActivity add = Robolectric.buildActivity(ManjianSettingActivity.class,
                new Intent(app, ManjianSettingActivity.class).putExtra("type", "添加")).setup().get();
        tap(add, R.id.mSettingSubmit);
        assertEquals("请输入金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.mManjianStart)).setText("30");
        ((EditText) add.findViewById(R.id.mManjianEnd)).setText("50");
        tap(add, R.id.mSettingSubmit);
        assertEquals("设置失败!立减金额不能大于买满金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.mManjianEnd)).setText("5");
        tap(add, R.id.mSettingSubmit);
        await(add::isFinishing);
        JsonObject rule = store.getAsJsonArray("ruleList").get(0).getAsJsonObject();
        assertEquals(30, rule.get("price").getAsInt());
        assertEquals(5, rule.get("discount").getAsInt());

        ManjianSettingActivity change = Robolectric.buildActivity(ManjianSettingActivity.class,
                new Intent(app, ManjianSettingActivity.class).putExtra("type", "修改").putExtra("rule_id", rule.get("rule_id").getAsInt())
                        .putExtra("price", 30).putExtra("discount", 5)).setup().get();
        assertEquals("30", text(change, R.id.mManjianStart));
        ((EditText) change.findViewById(R.id.mManjianStart)).setText("60");
        ((EditText) change.findViewById(R.id.mManjianEnd)).setText("12");
        tap(change, R.id.mSettingSubmit);
        await(change::isFinishing);
        JsonObject changed = store.getAsJsonArray("ruleList").get(0).getAsJsonObject();
        assertEquals(60, changed.get("price").getAsInt());
        assertEquals(12, changed.get("discount").getAsInt());
        assertEquals(1, store.getAsJsonArray("ruleList").size());
    }

    @Test
    public void thePrintSettingsKeepTheCopiesAndOpenThePrinterPage() {
        Application app = RuntimeEnvironment.getApplication();
        SellerSupport.bindPrintService();
        StoreInSettingActivity settings = Robolectric.buildActivity(StoreInSettingActivity.class).setup().get();
        assertEquals("未连接", text(settings, R.id.printinfo));
        tap(settings, R.id.printsetting);
        PrintSettingActivitys print = open(PrintSettingActivitys.class, nextStarted());
        assertEquals("未连接", text(print, R.id.printinfos));    // the app's print service, no printer
        assertEquals("1", text(print, R.id.print_num));
        assertTrue(((CheckBox) print.findViewById(R.id.print_auto)).isChecked());

        ((EditText) print.findViewById(R.id.print_num)).setText("25");
        assertEquals("最多只能打印10份", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(print, R.id.print_num));
        assertEquals("10", SpUtils.getSpString(app, "printnum"));
        ((CheckBox) print.findViewById(R.id.check_print)).setChecked(true);
        assertEquals("1", SpUtils.getSpString(app, "myprint"));

        tap(print, R.id.printsettings);
        assertEquals(BlueToothPrintSetting.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOlderGoodsClassPagesMoveRenameAndDeleteClassesAndGoods() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, SELLER, "阿桥水果").get("store_id").getAsInt();
        JsonObject fruit = storeClass(s, storeId, 801, "当季水果", 0);
        JsonObject dried = storeClass(s, storeId, 802, "干果", 1);
        JsonObject apple = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 12);
        JsonObject pear = SellerSupport.newGoods(s, storeId, "砀山梨", 8);
        apple.addProperty("goods_stcids", "801");
        pear.addProperty("goods_stcids", "801");
        new SellerSupport().logIn(s, SELLER);

        // the classes: the first moved down, the second renamed (not with an empty name), then deleted
        GoodsManageActivity classes = Robolectric.buildActivity(GoodsManageActivity.class).setup().get();
        ViewGroup list = classes.findViewById(R.id.goodsmanagelist);
        await(() -> ShopFlow.find(list, "当季水果") != null && ShopFlow.find(list, "干果") != null);
        tap(ShopFlow.rowOf(ShopFlow.find(list, "当季水果"), list).findViewById(R.id.down));
        await(() -> list.getChildCount() == 2 && "干果".equals(text(list.getChildAt(0), R.id.fenleiname)));
        assertTrue(dried.get("stc_sort").getAsInt() < fruit.get("stc_sort").getAsInt());
        tap(list.getChildAt(1).findViewById(R.id.edit));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("当季水果", text(dialog, R.id.fenleiname));
        ((EditText) dialog.findViewById(R.id.fenleiname)).setText("");
        tap(dialog.findViewById(R.id.ok));
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.fenleiname)).setText("新鲜水果");
        tap(dialog.findViewById(R.id.ok));
        await(() -> ShopFlow.find(list, "新鲜水果") != null);
        assertEquals("新鲜水果", fruit.get("stc_name").getAsString());
        tap(ShopFlow.rowOf(ShopFlow.find(list, "干果"), list).findViewById(R.id.delete));
        await(() -> ShopFlow.find(list, "干果") == null);
        assertFalse(s.seller.storeClasses.containsKey(802));

        // the goods of a class (the class kept as the goods page's caller leaves it): one deleted
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "stcid", "801");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "stcname", "新鲜水果");
        SortGoodsActivity goods = Robolectric.buildActivity(SortGoodsActivity.class).setup().get();
        View page = goods.findViewById(R.id.content);
        ViewGroup rows = page.findViewById(R.id.listview);
        await(() -> ShopFlow.find(rows, "阿克苏苹果") != null && ShopFlow.find(rows, "砀山梨") != null);
        assertEquals("新鲜水果", text(page, R.id.title));
        tap(page.findViewById(R.id.manageGoods));
        ((CheckBox) ShopFlow.rowOf(ShopFlow.find(rows, "砀山梨"), rows).findViewById(R.id.checkbox)).setChecked(true);
        tap(page.findViewById(R.id.deleteGoods));
        tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok));
        await(() -> ShopFlow.find(rows, "砀山梨") == null);
        assertNotNull(ShopFlow.find(rows, "阿克苏苹果"));
        assertNull(s.shopping.goods.get(pear.get("goods_id").getAsInt()));
    }

    private static JsonObject storeClass(StandInServer s, int storeId, int id, String name, int sort) {
        JsonObject cls = new JsonObject();
        cls.addProperty("stc_id", id);
        cls.addProperty("stc_name", name);
        cls.addProperty("stc_sort", sort);
        cls.addProperty("store_id", storeId);
        s.seller.storeClasses.put(id, cls);
        return cls;
    }
}
