package cn.evberen.android.module.courierOrder;

import static com.drarilin.android.fragment.express.ExpressTestSupport.account;
import static com.drarilin.android.fragment.express.ExpressTestSupport.api;
import static com.drarilin.android.fragment.express.ExpressTestSupport.courier;
import static com.drarilin.android.fragment.express.ExpressTestSupport.dialog;
import static com.drarilin.android.fragment.express.ExpressTestSupport.findText;
import static com.drarilin.android.fragment.express.ExpressTestSupport.paidOrder;
import static com.drarilin.android.fragment.express.ExpressTestSupport.photo;
import static com.drarilin.android.fragment.express.ExpressTestSupport.rowOf;
import static com.drarilin.android.fragment.express.ExpressTestSupport.scrollTo;
import static com.drarilin.android.fragment.express.ExpressTestSupport.startWork;
import static com.drarilin.android.fragment.express.ExpressTestSupport.started;
import static com.drarilin.android.fragment.express.ExpressTestSupport.startedHost;
import static com.drarilin.android.fragment.express.ExpressTestSupport.visible;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.activity.AllotOrderActivity;
import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.google.gson.JsonObject;
import com.syridor.camera.CameraManager;
import com.syridor.photogallery.activity.PhotoGalleryActivity;
import com.syridor.scanner.Scanner;
import com.syridor.template.activity.CLBaseActivity;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.User;

/**
 * From the plaza the courier opens 我的订单, picks the order they took and handles it: the
 * pick-up photo confirms receipt (delivering), the waybill number is scanned, the sign photo asks
 * for signing, and the receiver's sign code completes the order; each step is held by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CourierOrderHandlingTest {

    private static final String PHONE = "13900000051";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void pickUpScanSignAndCompleteAnOrder() throws Exception {
        User courier = courier(server.get(), PHONE, "person");
        String id = paidOrder(server.get(), account(server.get(), "13900000151"), "13700000003");
        api(server.get(), courier, "grabExpressOrder", "orderId", id);
        JsonObject order = server.get().courier.orders.get(id);

        BaseClActivity plaza = startWork(server.get(), courier);
        plaza.findViewById(R.id.txt_order_list).performClick();
        CourierOrderTabActivity orders = started(CourierOrderTabActivity.class);
        await(() -> !visible(orders, R.id.mItemDate).isEmpty());
        rowOf(visible(orders, R.id.mItemDate).get(0)).performClick();
        CLBaseActivity detail = startedHost(CourierExpressFragment.class);
        await(() -> action(detail) != null);

        action(detail).performClick();
        assertEquals("accepted", state(order));
        pick(detail, 0, 1, "pickup");
        action(detail).performClick();
        await(() -> "delivering".equals(state(order)));
        assertTrue(order.getAsJsonArray("confirmedImg").get(0).getAsString().startsWith("http://images.example/files/"));
        await(() -> {
            TextView done = action(detail);
            return done != null && detail.getString(R.string.request_order_done).contentEquals(done.getText());
        });

        detail.findViewById(R.id.mLayerBindNum).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Scanner.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(detail).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "SF1234567890"));
        await(() -> "SF1234567890".contentEquals(((TextView) detail.findViewById(R.id.mTxtBindNum)).getText()));
        pick(detail, 1, 2, "signed");
        action(detail).performClick();
        await(() -> "ask4sign".equals(state(order)));
        assertEquals("SF1234567890", order.get("organizationOrderId").getAsString());

        await(() -> {
            TextView sign = action(detail);
            return sign != null && detail.getString(R.string.request_order_sign_code).contentEquals(sign.getText());
        });
        action(detail).performClick();
        MaterialDialog code = (MaterialDialog) dialog();
        code.getInputEditText().setText(order.get("signCode").getAsString());
        code.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "completed".equals(state(order)));
    }

    @Test
    public void aRefusedDispatchIsListedAsSuch() throws Exception {
        User courier = courier(server.get(), PHONE, "person");
        String id = paidOrder(server.get(), account(server.get(), "13900000151"), "13700000003");

        BaseClActivity plaza = startWork(server.get(), courier);
        await(() -> !visible(plaza, R.id.mItemCancelOrder).isEmpty());
        // 我的订单 opens the dispatched order on the courier's page, to take or to refuse
        plaza.findViewById(R.id.txt_order_list).performClick();
        CourierOrderTabActivity dispatched = started(CourierOrderTabActivity.class);
        await(() -> !visible(dispatched, R.id.mItemDate).isEmpty());
        rowOf(visible(dispatched, R.id.mItemDate).get(0)).performClick();
        CLBaseActivity detail = startedHost(CourierExpressFragment.class);
        await(() -> action(detail) != null);
        assertEquals(detail.getString(R.string.take_order_now), action(detail).getText().toString());
        assertTrue(findText(detail.getWindow().getDecorView(), detail.getString(R.string.cancel_order)) != null);
        visible(plaza, R.id.mItemCancelOrder).get(0).performClick();
        await(() -> "allotCancel".equals(server.get().courier.orders.get(id).get("allotState").getAsString()));
        assertEquals("paid", state(server.get().courier.orders.get(id)));

        plaza.findViewById(R.id.txt_order_list).performClick();
        CourierOrderTabActivity orders = started(CourierOrderTabActivity.class);
        ((TabLayout) orders.findViewById(R.id.tl_title)).getTabAt(1).select();
        await(() -> !visible(orders, R.id.mItemDate).isEmpty());
        rowOf(visible(orders, R.id.mItemDate).get(0)).performClick();
        AllotOrderActivity allot = started(AllotOrderActivity.class);
        assertEquals("派单已取消", ((TextView) allot.findViewById(R.id.allot_order_state)).getText().toString());
    }

    @Test
    public void theScanScreenQuitsItsDecodeThreadWhenTheScanIsConfirmed() throws Exception {
        ActivityController<Scanner> scan = Robolectric.buildActivity(Scanner.class).setup();
        CameraManager camera = (CameraManager) field(scan.get(), "cameraManager");
        await(camera::isStartPrevious);
        Thread decode = (Thread) field(scan.get(), "cameraActionThread");
        scan.get().findViewById(R.id.mScanOk).performClick();
        scan.pause().stop().destroy();
        decode.join(5000);
        assertFalse(decode.isAlive());
    }

    /** The scan screen's private field of that name. */
    private static Object field(Scanner scan, String name) throws ReflectiveOperationException {
        Field field = Scanner.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(scan);
    }

    private static String state(JsonObject order) {
        return order.get("state").getAsString();
    }

    /** The detail's main action button, once shown. */
    private static TextView action(CLBaseActivity detail) {
        scrollTo(detail, R.id.swipe_target, -1);
        List<View> buttons = visible(detail, R.id.mTxtActionBtn);
        return buttons.isEmpty() ? null : (TextView) buttons.get(0);
    }

    /** Taps the index-th photo cell; the gallery opened for it gives back a picked photo. */
    private static void pick(CLBaseActivity detail, int index, int requestCode, String name) throws Exception {
        scrollTo(detail, R.id.swipe_target, -1);
        visible(detail, R.id.mImgTakePhoto).get(index).performClick();
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PhotoGalleryActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo(name)));
    }
}
