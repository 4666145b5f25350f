package net.selrozo.b2b2c.android.ui.mine;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.activity.NewOrderListActivity;

import com.drarilin.android.activity.BaseClActivity;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The old Mine page: MineFragment in the app's fragment host (BaseClActivity, as the app starts
 * its fragments): logged out it offers the login and its entries open the login; after logging in
 * it shows the member's name from the server's profile (and keeps the phone), and 订单 opens the
 * order list.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMineFragmentTest {

    private static final String PHONE = "13900005005";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void logInFromTheMinePageAndOpenTheOrders() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseClActivity.class)
                .putExtra("key_fragment_class", MineFragment.class)
                .putExtra("key_fragment_nav", false);
        ActivityController<BaseClActivity> host = Robolectric.buildActivity(BaseClActivity.class, intent).setup();
        View page = host.get().findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llLogin).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llMemberInfo).getVisibility());

        page.findViewById(R.id.dingdan).performClick();
        TestLogin.logIn(server.get(), PHONE);
        host.pause().resume();
        TextView name = (TextView) page.findViewById(R.id.tvMemberName);
        await(() -> PHONE.equals(name.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llMemberInfo).getVisibility());
        assertEquals(PHONE, SpUtils.getSpString(host.get(), "phones"));

        page.findViewById(R.id.dingdan).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewOrderListActivity.class.getName(), next.getComponent().getClassName());
    }
}
