package net.selrozo.b2b2c.android.ui.turtlenew;

import static com.xgkp.android.StandInServerRule.await;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.find;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.goods;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.logIn;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.open;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.row;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.util.HashSet;
import java.util.Set;

import net.selrozo.b2b2c.android.bean.ComplaintsManagementInfo;
import net.selrozo.b2b2c.android.bean.EvaluationManagementInfo;
import net.selrozo.b2b2c.android.bean.InformationInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * Customer service: the merchant replies to a buyer's question (an empty reply is refused),
 * explains an evaluation, and appeals a complaint and talks in it; the server then holds the
 * reply, the explanation, the appeal (complaint in talk) and the talk line.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantServiceTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void replyExplainAndAppeal() throws Exception {
        JsonObject apple = goods(server.get(), store(server.get()), "苹果", 5.5, 1);
        User buyer = server.get().users().register("13900003003", "pw123456");
        JsonObject consult = server.get().legacy.merchant.addConsult(apple, buyer, "明天有货吗");
        JsonObject evaluation = server.get().legacy.merchant.addEvaluation(apple, buyer, 3, "有点酸");
        JsonObject complaint = server.get().legacy.merchant.addComplaint(apple, buyer, "商品与描述不符", "个头太小");
        logIn(server.get());

        InformationManagementActivity consults = Robolectric.buildActivity(InformationManagementActivity.class).setup().get();
        ListView list = list(consults);
        await(() -> row(list, "明天有货吗") != null);
        row(list, "明天有货吗").findViewById(R.id.consult_do_reply).performClick();
        ConsultReplyActivity reply = open(ConsultReplyActivity.class);
        assertEquals("明天有货吗", ((TextView) reply.findViewById(R.id.consult_content)).getText().toString());
        confirm(reply.findViewById(R.id.enter));
        assertEquals("您还没有回复内容哦!", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.consult_reply)).setText("明早到货");
        confirm(reply.findViewById(R.id.enter));
        await(reply::isFinishing);
        assertEquals("明早到货", consult.get("consult_reply").getAsString());

        EvaluationManagementActivity evaluations = Robolectric.buildActivity(EvaluationManagementActivity.class).setup().get();
        ListView rows = list(evaluations);
        await(() -> row(rows, "有点酸") != null);
        row(rows, "有点酸").findViewById(R.id.geval_do_explain).performClick();
        EvaluationReplyActivity explain = open(EvaluationReplyActivity.class);
        ((EditText) explain.findViewById(R.id.content)).setText("这批是早熟品种");
        explain.findViewById(R.id.enter).performClick();
        await(explain::isFinishing);
        assertEquals("这批是早熟品种", evaluation.get("geval_explain").getAsString());

        ComplaintsManagementActivity complaints = Robolectric.buildActivity(ComplaintsManagementActivity.class).setup().get();
        ListView complained = list(complaints);
        await(() -> row(complained, "商品与描述不符") != null);
        assertNotNull(find(row(complained, "商品与描述不符"), "待申诉"));
        row(complained, "商品与描述不符").findViewById(R.id.show_content).performClick();
        ComplaintsDetailsActivity details = open(ComplaintsDetailsActivity.class);
        await(() -> details.findViewById(R.id.two).getVisibility() == View.VISIBLE);
        ((EditText) details.findViewById(R.id.my_appeal_message)).setText("图片与实物一致");
        confirm(details.findViewById(R.id.two_enter));
        await(() -> "30".equals(complaint.get("complain_state").getAsString()));
        // the answer's dialog, not the loading one (a ProgressDialog is an AlertDialog too)
        await(() -> "提交成功,请稍等客服审核".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> details.findViewById(R.id.five).getVisibility() == View.VISIBLE);
        assertFalse(details.findViewById(R.id.two).getVisibility() == View.VISIBLE);
        ((EditText) details.findViewById(R.id.duihua)).setText("请买家提供照片");
        details.findViewById(R.id.release_duihua).performClick();
        await(() -> complaint.getAsJsonArray("talks").size() == 1);
        assertEquals("图片与实物一致", complaint.get("appeal_message").getAsString());
    }

    @Test
    public void evaluationsShowOnceAfterComingBack() throws Exception {
        JsonObject apple = goods(server.get(), store(server.get()), "苹果", 5.5, 1);
        User buyer = server.get().users().register("13900003003", "pw123456");
        for (int i = 1; i <= 11; i++) {
            server.get().legacy.merchant.addEvaluation(apple, buyer, 5, "好吃" + i);
        }
        logIn(server.get());
        ActivityController<EvaluationManagementActivity> screen = Robolectric.buildActivity(EvaluationManagementActivity.class).setup();
        loadMoreAndComeBack(screen);
        Set<String> shown = new HashSet<>();
        for (EvaluationManagementInfo info : screen.get().infos) {
            shown.add(info.getGeval_id());
        }
        assertEquals(screen.get().infos.size(), shown.size());
    }

    @Test
    public void complaintsShowOnceAfterComingBack() throws Exception {
        JsonObject apple = goods(server.get(), store(server.get()), "苹果", 5.5, 1);
        User buyer = server.get().users().register("13900003003", "pw123456");
        for (int i = 1; i <= 11; i++) {
            server.get().legacy.merchant.addComplaint(apple, buyer, "商品与描述不符", "个头太小" + i);
        }
        logIn(server.get());
        ActivityController<ComplaintsManagementActivity> screen = Robolectric.buildActivity(ComplaintsManagementActivity.class).setup();
        loadMoreAndComeBack(screen);
        Set<String> shown = new HashSet<>();
        for (ComplaintsManagementInfo info : screen.get().infos) {
            shown.add(info.getComplain_id());
        }
        assertEquals(screen.get().infos.size(), shown.size());
    }

    /** The list's first page of 10, then the 11th row by a pull up, then the screen paused and resumed. */
    private static void loadMoreAndComeBack(ActivityController<? extends android.app.Activity> screen) throws Exception {
        ListView rows = list(screen.get());
        await(() -> rows.getAdapter().getCount() == 10);
        pullUp(screen.get());
        await(() -> rows.getAdapter().getCount() == 11);
        screen.pause().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletedConsultGoesAfterLoadingMore() throws Exception {
        JsonObject apple = goods(server.get(), store(server.get()), "苹果", 5.5, 1);
        User buyer = server.get().users().register("13900003003", "pw123456");
        for (int i = 1; i <= 11; i++) {
            server.get().legacy.merchant.addConsult(apple, buyer, "问题" + i + "号");
        }
        logIn(server.get());
        InformationManagementActivity consults = Robolectric.buildActivity(InformationManagementActivity.class).setup().get();
        ListView list = list(consults);
        await(() -> list.getAdapter().getCount() == 10);
        pullUp(consults);
        await(() -> list.getAdapter().getCount() == 11);
        row(list, "问题10号").findViewById(R.id.consult_delete).performClick();
        await(() -> list.getAdapter().getCount() == 10);
        for (InformationInfo info : consults.infos) {
            assertFalse(info.getConsult_content().equals("问题10号"));
        }
    }

    /** Pulls the screen's list up past its end (loads the next page). */
    private static void pullUp(android.app.Activity activity) {
        View view = activity.findViewById(R.id.pulllv);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 500, 0));
    }

    private static ListView list(android.app.Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.pulllv)).getRefreshableView();
    }

    /** Taps the view and the 确定 of the confirmation it opens. */
    private static void confirm(View view) {
        view.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
