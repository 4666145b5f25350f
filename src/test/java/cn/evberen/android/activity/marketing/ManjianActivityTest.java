package cn.evberen.android.activity.marketing;

import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evberen.android.activity.MarketingActivity;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.StoreActivity;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The older pages (营销推广 › 买满就减, from its manifest entry): a tier that takes off all it
 * asks for is refused on the screen; 满30减5 from today is set on the store and listed; deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ManjianActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerSetsAFullReductionOnTheOlderPages() throws Exception {
        StandInServer s = server.get();
        JsonObject row = SellerSupport.newStore(s, "13800000181", "阿桥水果");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000181");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        ManjianActivity rules = openRules();
        await(() -> rules.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE);
        tap(rules, R.id.mManjianSetting);
        FullReductionActivity add = open(FullReductionActivity.class, nextStarted());
        View tier = ((LinearLayout) add.findViewById(R.id.mLinearLayout)).getChildAt(0);
        ((EditText) tier.findViewById(R.id.mFullMoney)).setText("30");
        ((EditText) tier.findViewById(R.id.mReduceMoney)).setText("30");
        tap(add, R.id.mSubmit);
        assertEquals("满足金额不可低于或等于减免金额", ((TextView) add.findViewById(R.id.mFailedMsg)).getText().toString());

        ((EditText) tier.findViewById(R.id.mReduceMoney)).setText("5");
        pickToday(add, R.id.mStartTime);
        pickToday(add, R.id.mEndTime);
        tap(add, R.id.mSubmit);
        await(() -> row.has("ruleList") && row.getAsJsonArray("ruleList").size() == 1);
        JsonObject rule = row.getAsJsonArray("ruleList").get(0).getAsJsonObject();
        assertEquals(30, rule.get("price").getAsDouble(), 0);
        assertEquals(5, rule.get("discount").getAsDouble(), 0);
        await(add::isFinishing);

        ManjianActivity listed = openRules();
        ListView list = listed.findViewById(R.id.mManjianListView);
        await(() -> list.getAdapter().getCount() == 1);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("活动内容: 满30元,减5元", ((TextView) item.findViewById(R.id.mItemContent)).getText().toString());
        tap(item.findViewById(R.id.mItemDelete));
        await(() -> row.getAsJsonArray("ruleList").size() == 0);
        await(() -> listed.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE);
    }

    /** 营销推广 › 买满就减. */
    private static ManjianActivity openRules() {
        MarketingActivity marketing = Robolectric.buildActivity(MarketingActivity.class).setup().get();
        GridView tiles = marketing.findViewById(R.id.mygridview);
        tiles.performItemClick(tiles.getAdapter().getView(0, null, tiles), 0, 0);
        return open(ManjianActivity.class, nextStarted());
    }

    /** Taps the date field and takes the day the picker opens on (today). */
    private static void pickToday(FullReductionActivity screen, int field) {
        tap(screen, field);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }
}
