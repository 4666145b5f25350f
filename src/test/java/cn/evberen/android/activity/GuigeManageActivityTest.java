package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.bean.GuigeBean;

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

import standin.StandInServer;

/**
 * The store's goods specifications (设置 › 规格): a specification, one of its values, a new
 * name; a value with no name is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GuigeManageActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerSetsUpASpecification() throws Exception {
        StandInServer s = server.get();
        StoreActivity store = new SellerSupport().openMyStore(s, "13800000081", "阿桥服饰");
        await(() -> "阿桥服饰".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_setting);
        MyStoreSettingActivity settings = open(MyStoreSettingActivity.class, nextStarted());
        await(() -> "阿桥服饰".equals(((TextView) settings.findViewById(R.id.storename)).getText().toString()));
        tap(settings, R.id.guige);
        GuigeManageActivity specs = open(GuigeManageActivity.class, nextStarted());
        ListView names = specs.findViewById(R.id.leftListview);
        await(() -> names.getAdapter().getCount() == 1);

        // the add row: a new specification
        names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.fenleiname)).setText("颜色");
        tap(add.findViewById(R.id.ok));
        await(() -> s.seller.specs.size() == 1 && names.getAdapter().getCount() == 2);
        JsonObject spec = s.seller.specs.values().iterator().next();
        assertEquals("颜色", spec.get("sp_name").getAsString());

        // a value of it; an empty one first
        tap(specs, R.id.add_guige);
        View value = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(value.findViewById(R.id.btn_ok));
        assertEquals("请输入规格名", ShadowToast.getTextOfLatestToast());
        ((EditText) value.findViewById(R.id.guige_edit)).setText("红色");
        tap(value.findViewById(R.id.btn_ok));
        ListView values = specs.findViewById(R.id.rightListview);
        await(() -> s.seller.specValues.size() == 1 && values.getAdapter().getCount() == 1);
        assertEquals("红色", s.seller.specValues.values().iterator().next().get("sp_value_name").getAsString());

        // a new name
        tap(specs, R.id.edits);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.fenleiname)).setText("色系");
        tap(rename.findViewById(R.id.ok));
        await(() -> "色系".equals(spec.get("sp_name").getAsString()));
    }

    @Test
    public void aValueGoesToTheSelectedSpecificationAfterOneAboveItIsDeleted() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000082", "阿桥鞋帽").get("store_id").getAsInt();
        for (String name : new String[]{"颜色", "尺码"}) {
            JsonObject spec = new JsonObject();
            int id = (int) s.nextId();
            spec.addProperty("sp_id", id);
            spec.addProperty("sp_name", name);
            spec.addProperty("sp_sort", String.valueOf(id));
            spec.addProperty("storeId", storeId);
            s.seller.specs.put(id, spec);
        }
        new SellerSupport().enterStore(s, "13800000082");
        GuigeManageActivity specs = open(GuigeManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuigeManageActivity.class));
        ListView names = specs.findViewById(R.id.leftListview);
        await(() -> names.getAdapter().getCount() == 3);
        int size = ((GuigeBean) names.getAdapter().getItem(1)).getSp_id();

        // 尺码 picked, then 颜色 above it deleted
        names.performItemClick(names.getAdapter().getView(1, null, names), 1, 1);
        tap(specs, R.id.deletes);
        tap(names.getAdapter().getView(0, null, names).findViewById(R.id.deletefirst));
        tap(ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> s.seller.specs.size() == 1 && names.getAdapter().getCount() == 2);

        // a value of 尺码
        tap(specs, R.id.add_guige);
        View value = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) value.findViewById(R.id.guige_edit)).setText("42");
        tap(value.findViewById(R.id.btn_ok));
        await(() -> s.seller.specValues.size() == 1);
        assertEquals(size, s.seller.specValues.values().iterator().next().get("sp_id").getAsInt());
    }
}
