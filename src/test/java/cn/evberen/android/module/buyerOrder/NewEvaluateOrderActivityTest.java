package cn.evberen.android.module.buyerOrder;

import static cn.evberen.android.ShopFlow.byClass;
import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.rowOf;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.view.RatingBar;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.User;

/**
 * A finished order's "评价" opens the review: without stars it is refused; with stars, text
 * and a photo from the album it is kept (the photo uploaded), the order is reviewed and the goods
 * detail lists the review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class NewEvaluateOrderActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void reviewsTheGoodsWithStarsTextAndPhoto() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress("13300000009");
        JsonObject apple = shop.goods(store, "红富士苹果", 12.5, 10);
        JsonObject order = server.get().shopping.orders.get(shop.placeOrder(user, apple));
        NewEvaluateOrderActivity review = openReview(shop, user, order);
        View screen = review.getWindow().getDecorView();
        await(() -> shows(screen, "红富士苹果"));

        tap(review, R.id.mSubmit);
        await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请给商品评分"));
        assertTrue(server.get().shopping.evaluations.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        View row = find(screen, "红富士苹果");
        while (row.findViewById(R.id.mGoodsEvaluate) == null) {
            row = (View) row.getParent();
        }
        tap(((ViewGroup) row.findViewById(R.id.mGoodsEvaluate)).getChildAt(4));
        EditText text = row.findViewById(R.id.mCourierText);
        text.requestFocus();
        text.setText("很甜，很新鲜");
        tap(row.findViewById(R.id.mImageView));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mAlbum));
        Intent album = nextStarted();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(review).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        ShopFlow.idle();

        tap(review, R.id.mSubmit);
        await(review::isFinishing);
        assertEquals("已评价", order.get("evaluation_state").getAsString());
        JsonObject evaluation = server.get().shopping.evaluations.get(0);
        assertEquals(5, evaluation.get("geval_scores").getAsInt());
        assertEquals("很甜，很新鲜", evaluation.get("geval_content").getAsString());
        assertEquals(apple.get("goods_id").getAsInt(), evaluation.get("geval_goodsid").getAsInt());
        assertTrue(evaluation.get("geval_image").getAsString().startsWith("http://cdn.example/files/"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRowScrolledIntoViewShowsTheRatingOfItsOwnGoods() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress("13300000010");
        JsonObject[] goods = new JsonObject[8];
        for (int i = 0; i < goods.length; i++) {
            goods[i] = shop.goods(store, "苹果" + i, 10 + i, 10);
        }
        JsonObject order = server.get().shopping.orders.get(shop.placeOrder(user, goods));
        NewEvaluateOrderActivity review = openReview(shop, user, order);
        XRecyclerView list = byClass(review.getWindow().getDecorView(), R.id.mRecyclerView, XRecyclerView.class);
        await(() -> shows(list, "苹果0"));

        View row = rowOf(find(list, "苹果0"), list);
        tap(((ViewGroup) row.findViewById(R.id.mGoodsEvaluate)).getChildAt(4));
        String rated = ((TextView) row.findViewById(R.id.mGoodsLevel)).getText().toString();
        // scrolled down, the row that showed 苹果0 is bound to a later goods; scrolled back, 苹果0 shows its rating again
        while (!shows(list, "苹果5")) {
            list.scrollBy(0, 100);
        }
        assertFalse(shows(list, rated));
        while (!shows(list, "苹果0")) {
            list.scrollBy(0, -100);
        }
        assertEquals(rated, ((TextView) rowOf(find(list, "苹果0"), list).findViewById(R.id.mGoodsLevel)).getText().toString());
    }

    /** Finishes the order, logs its buyer in and taps the order list's 评价: the review screen opens. */
    private static NewEvaluateOrderActivity openReview(ShopFlow shop, User user, JsonObject order) throws Exception {
        shop.server.shopping.setState(order, "已完成", 5);
        shop.openMain();
        shop.logIn(user.phone);
        View page = shop.openOrders().getWindow().getDecorView();
        await(() -> shows(byClass(page, R.id.mRecyclerView, XRecyclerView.class), "评价"));
        tap(find(byClass(page, R.id.mRecyclerView, XRecyclerView.class), "评价"));
        return open(NewEvaluateOrderActivity.class, nextStarted());
    }

    /** A photo of the phone's album. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc3333);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
