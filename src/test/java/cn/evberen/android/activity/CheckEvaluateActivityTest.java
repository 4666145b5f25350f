package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The store's reviews (我的 › 查看评价): the seller replies to one; the review then carries
 * the store's reply, for the buyers too.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckEvaluateActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerRepliesToAReview() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000121", "阿桥水果").get("store_id").getAsInt();
        JsonObject review = new JsonObject();
        review.addProperty("geval_id", 880);
        review.addProperty("geval_orderno", "2026121400001");
        review.addProperty("geval_goodsname", "阿克苏苹果");
        review.addProperty("geval_content", "很甜，下次还买");
        review.addProperty("geval_addtime", "2026-12-14 10:00");
        review.addProperty("geval_storeid", storeId);
        s.shopping.evaluations.add(review);
        StoreActivity store = new SellerSupport().enterStore(s, "13800000121");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        tap(store, R.id.txt_evaluation);
        CheckEvaluateActivity reviews = open(CheckEvaluateActivity.class, nextStarted());
        ListView list = reviews.findViewById(R.id.mListView);
        await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("很甜，下次还买", ((TextView) row.findViewById(R.id.mItemEvaluate)).getText().toString());
        tap(row.findViewById(R.id.mItemReply));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.mLayoutContent)).setText("谢谢惠顾");
        tap(reply.findViewById(R.id.mLayoutSubmit));
        await(() -> review.has("geval_content_again") && review.has("geval_explain"));
        assertEquals("谢谢惠顾", review.get("geval_explain").getAsString());
        await(() -> "店家回复:谢谢惠顾".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.mItemEvaluateStore)).getText().toString()));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aReplyAfterLoadingMoreKeepsTheLoadedReviewsOnce() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000122", "阿桥水果").get("store_id").getAsInt();
        for (int i = 0; i < 12; i++) {
            JsonObject review = new JsonObject();
            review.addProperty("geval_id", 900 + i);
            review.addProperty("geval_goodsname", "阿克苏苹果");
            review.addProperty("geval_content", "评价" + i);
            review.addProperty("geval_storeid", storeId);
            s.shopping.evaluations.add(review);
        }
        StoreActivity store = new SellerSupport().enterStore(s, "13800000122");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));
        tap(store, R.id.txt_evaluation);
        CheckEvaluateActivity reviews = open(CheckEvaluateActivity.class, nextStarted());
        ListView list = reviews.findViewById(R.id.mListView);
        await(() -> list.getAdapter().getCount() == 10);
        // the list at its end is pushed further up: the second page comes
        list.setSelection(9);
        SellerSupport.idle();
        View swipe = reviews.findViewById(R.id.mSwipeToLoadLayout);
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        await(() -> list.getAdapter().getCount() == 12);

        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.mItemReply));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.mLayoutContent)).setText("谢谢惠顾");
        tap(reply.findViewById(R.id.mLayoutSubmit));
        await(() -> list.getAdapter().getCount() == 12 && "店家回复:谢谢惠顾".equals(((TextView) list.getAdapter()
                .getView(0, null, list).findViewById(R.id.mItemEvaluateStore)).getText().toString()));
        StandInServerRule.awaitAnswers();
        assertEquals(12, list.getAdapter().getCount());
    }
}
