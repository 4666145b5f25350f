package cn.evberen.android.blueToothPrint;

import static cn.evberen.android.activity.SellerSupport.call;
import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.StoreActivity;
import cn.evberen.android.module.sellerOrders.SellerOrderDetailAct;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import standin.StandInServer;
import standin.User;

/**
 * The Bluetooth receipt printer (我的 › 打印): found in a scan, connected; the order detail's
 * 打印订单 prints the order, and an order the seller accepts comes out of it. The printer is a stand-in device (Robolectric's Bluetooth shadows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class BlueToothPrintSettingTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void anAcceptedOrderIsPrinted() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000111", "阿桥水果").get("store_id").getAsInt();
        int goodsId = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 12).get("goods_id").getAsInt();
        User buyer = s.account.newAccount("13800000112", TestLogin.PASSWORD);
        s.users().login(buyer);
        call(s, buyer, "OrderSecondJava", "{\"goods\": \"" + goodsId + "|2\", \"since_hand\": 1}");
        JsonObject order = s.shopping.orders.values().iterator().next();
        call(s, buyer, "getPayWithAliPay", "{\"orderId\": \"" + order.get("order_id").getAsInt() + "\"}");
        s.shopping.paymentPaid(s.shopping.pendingPayments().get(0));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        StoreActivity store = new SellerSupport().enterStore(s, "13800000111");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.mMyStorePrint);
        BlueToothPrintSetting setting = open(BlueToothPrintSetting.class, nextStarted());
        SellerSupport.runPrintService();

        // a scan; the printer answers it
        ((CheckBox) setting.findViewById(R.id.check_print)).setChecked(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        await(() -> findText(setting.findViewById(R.id.rv_device_list), "连接设备") != null);
        tap(findText(setting.findViewById(R.id.rv_device_list), "连接设备"));
        await(() -> SellerSupport.printService.isConnectDevice());
        setting.finish();

        tap(store, R.id.mMenuOrder);
        await(() -> findText(store.findViewById(R.id.mStoreOrderViewPager), "马上接单") != null);
        String sn = order.get("order_sn").getAsString();
        InputStream paper = shadowOf(socket()).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // the order detail's 打印订单 prints it
        View row = findText(store.findViewById(R.id.mStoreOrderViewPager), "马上接单");
        while (row.findViewById(R.id.view) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.view));
        SellerOrderDetailAct detail = open(SellerOrderDetailAct.class, nextStarted());
        await(() -> findText(detail.getWindow().getDecorView(), sn) != null);
        assertEquals("打印订单", ((TextView) detail.findViewById(R.id.right_text)).getText().toString());
        tap(detail, R.id.right_text);
        await(() -> printedText(paper, printed).contains(sn));
        detail.finish();

        printed.reset();
        tap(findText(store.findViewById(R.id.mStoreOrderViewPager), "马上接单"));
        await(() -> printedText(paper, printed).contains(sn));
        assertTrue(printedText(paper, printed).contains("阿克苏苹果"));
    }

    /** All the printer has been sent so far. */
    private static String printedText(InputStream paper, ByteArrayOutputStream printed) {
        try {
            while (paper.available() > 0) {
                printed.write(paper.read());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return new String(printed.toByteArray(), java.nio.charset.Charset.forName("GBK"));
    }

    /** The printer connection the print service holds. */
    private static BluetoothSocket socket() throws ReflectiveOperationException {
        Field field = PrintService.class.getDeclaredField("mmSocket");
        field.setAccessible(true);
        return (BluetoothSocket) field.get(SellerSupport.printService);
    }
}
