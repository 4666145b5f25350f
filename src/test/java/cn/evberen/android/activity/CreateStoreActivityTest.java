package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.bean.Message;
import cn.evberen.android.config.AppConfig;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.utils.SpUtils;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.User;

/**
 * Opening a store from Mine › 申请店铺: the agreement, the name, the category (label), the
 * address and the owner; the store then is in the shop's stores, the buyers' side.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateStoreActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aMemberOpensAStore() throws Exception {
        StandInServer s = server.get();
        SellerSupport.loadShop(s);
        SellerSupport mine = new SellerSupport();
        User user = mine.logIn(s, "13800000031");
        assertEquals("申请店铺", ((TextView) mine.main.get().findViewById(R.id.tv_myStore)).getText().toString());

        // the agreement pop-up; 同意 opens the store form
        tap(mine.main.get().findViewById(R.id.rl_myStore));
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(agreement.getContentView().findViewById(R.id.yes));
        CreateStoreActivity create = open(CreateStoreActivity.class, nextStarted());

        // the name (checked with the server), then the category
        tap(create, R.id.storename);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.fenleiname)).setText("小桥鲜果");
        tap(nameDialog.findViewById(R.id.ok));
        await(() -> "小桥鲜果".equals(((TextView) create.findViewById(R.id.storename)).getText().toString()));
        tap(create, R.id.leimu);
        SelectLabelAcitivity labels = open(SelectLabelAcitivity.class, nextStarted());
        ListView classes = labels.findViewById(R.id.listview);
        await(() -> classes.getAdapter().getCount() == 2);
        GridView grid = classes.getAdapter().getView(0, null, classes).findViewById(R.id.gridview_label);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (findText(cell, "生鲜") != null) {
                findText(cell, "生鲜").performClick();
            }
        }
        assertTrue(labels.isFinishing());
        create.onResume();
        assertEquals("水果-生鲜", ((TextView) create.findViewById(R.id.leimu)).getText().toString());

        tap(create, R.id.btn_ok);
        Intent next = nextStarted();
        assertEquals("小桥鲜果", next.getStringExtra("storename"));
        CreateStoreInfoActivity info = open(CreateStoreInfoActivity.class, next);

        // the address: the place picker's nearby place
        tap(info, R.id.storelocal);
        StoreLocalAct place = open(StoreLocalAct.class, nextStarted());
        ListView near = place.findViewById(R.id.picker_near_list);
        await(() -> near.getAdapter().getCount() > 0);
        near.getAdapter().getView(0, null, near).performClick();
        await(() -> ((TextView) info.findViewById(R.id.storelocal)).getText().toString().contains("天安门"));

        ((EditText) info.findViewById(R.id.realname)).setText("林小桥");
        ((EditText) info.findViewById(R.id.storephone)).setText("13900000031");
        tap(info, R.id.mOpenStore);
        await(() -> s.seller.storeOf(user) != null);

        JsonObject store = s.seller.storeOf(user);
        assertEquals("小桥鲜果", store.get("store_name").getAsString());
        assertEquals(12, store.get("labelIds").getAsJsonArray().get(0).getAsInt());
        assertEquals("林小桥", store.get("seller_name").getAsString());
        assertEquals(1, store.get("store_state").getAsInt());
        await(() -> String.valueOf(store.get("store_id").getAsInt()).equals(AppConfig.getStoreId()));
        assertEquals(MainFragmentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePickedPlaceIsTheAddressOnce() throws Exception {
        StoreLocalAct place = open(StoreLocalAct.class, new Intent(RuntimeEnvironment.getApplication(), StoreLocalAct.class));
        ListView near = place.findViewById(R.id.picker_near_list);
        await(() -> near.getAdapter().getCount() > 0);
        View row = near.getAdapter().getView(0, null, near);
        String shown = ((TextView) row.findViewById(R.id.city_item)).getText().toString();
        assertTrue(shown, shown.contains("\n"));
        row.performClick();
        await(() -> !SpUtils.getSpString(RuntimeEnvironment.getApplication(), "storeAdname").isEmpty());
        String address = SpUtils.getSpString(RuntimeEnvironment.getApplication(), "storeAdname");
        assertTrue(address, address.endsWith(shown.substring(0, shown.indexOf('\n'))));
    }

    @Test
    public void theOwnerMustBeNamed() throws Exception {
        StandInServer s = server.get();
        SellerSupport mine = new SellerSupport();
        User user = mine.logIn(s, "13800000032");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateStoreInfoActivity.class);
        intent.putExtra("storename", "空名店");
        CreateStoreInfoActivity info = open(CreateStoreInfoActivity.class, intent);
        ((EditText) info.findViewById(R.id.storephone)).setText("13900000032");
        tap(info, R.id.mOpenStore);
        assertEquals("真实姓名不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(s.seller.storeOf(user));
    }

    @Test
    public void aDistanceStartedWithAPointShowsNoPostageYet() throws Exception {
        new SellerSupport().logIn(server.get(), "13800000033");
        CreateStoreActivity create = open(CreateStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateStoreActivity.class));
        tap(create, R.id.package_mail);
        View row = ((ViewGroup) create.findViewById(R.id.mLinearLayout)).getChildAt(0);
        ((EditText) row.findViewById(R.id.mDistance)).setText(".");
        assertEquals("¥ 0", ((TextView) row.findViewById(R.id.mPostage)).getText().toString());
    }

    @Test
    public void theEnteredPostageRowsArePassedOn() throws Exception {
        new SellerSupport().logIn(server.get(), "13800000034");
        CreateStoreActivity create = open(CreateStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateStoreActivity.class));
        ((TextView) create.findViewById(R.id.storename)).setText("小桥鲜果");
        ((TextView) create.findViewById(R.id.leimu)).setText("水果-生鲜");
        tap(create, R.id.half_package_mail);
        View row = ((ViewGroup) create.findViewById(R.id.half_package_mail_linearLayout)).getChildAt(0);
        ((EditText) row.findViewById(R.id.mMoney)).setText("30");
        ((EditText) row.findViewById(R.id.mDistance)).setText("3");
        tap(create, R.id.btn_ok);
        Intent next = nextStarted();
        assertEquals(1, next.getIntExtra("halfPackage", 0));
        List<Message> postage = (List<Message>) next.getSerializableExtra("postage");
        assertEquals(1, postage.size());
        assertEquals("30", postage.get(0).getType());
        assertEquals("3", postage.get(0).getDescript());
    }
}
