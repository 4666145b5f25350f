package cn.evberen.android.activity;

import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.Service.LocationService;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * At the start the home tab has the location service fix where the user is; the home's
 * address opens the city picker, where a place near the user (or one searched for) becomes the
 * user's place.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest {

    private static final String[] KEYS = {"lat", "lng", "province", "city", "citycode", "district", "adcode", "poi", "address"};

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void nowhere() {
        for (String key : KEYS) {
            System.clearProperty("xgkp.location." + key);
        }
    }

    @Test
    public void locateThenPickAPlace() throws Exception {
        at(31.230416, 121.473701, "上海市", "021", "黄浦区", "310101", "人民广场");
        Application app = RuntimeEnvironment.getApplication();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        idle();
        Intent locate;
        while ((locate = shadowOf(app).getNextStartedService()) != null
                && !(LocationService.class.getName().equals(locate.getComponent().getClassName())
                && locate.getIntExtra("handler", 0) == 1)) {
            // the main window also starts and stops other services
        }
        Robolectric.buildService(LocationService.class, locate).create().startCommand(0, 1);
        waitFor(() -> "310101".equals(SpUtils.getSpString(app, "ADCODE")));
        assertEquals("人民广场", SpUtils.getSpString(app, "mycity"));
        assertEquals("31.230416", SpUtils.getSpString(app, "latitude"));

        // the user has moved on
        at(30.259244, 120.130052, "杭州市", "0571", "西湖区", "330106", "西湖");
        while (nextStarted() != null) {
            // screens the start opened
        }
        tap(main, R.id.txt_address_home);
        CityPickerActivity picker = open(CityPickerActivity.class, nextStarted());
        ListView near = picker.findViewById(R.id.picker_near_list);
        waitFor(() -> near.getAdapter().getCount() == 1);
        assertEquals("杭州市", ((TextView) picker.findViewById(R.id.picker_city)).getText().toString());

        EditText search = picker.findViewById(R.id.picker_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        search.setText("西湖");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        android.view.View place = near.getAdapter().getView(0, null, near);
        String row = ((TextView) place.findViewById(R.id.city_item)).getText().toString();
        assertTrue(row, row.startsWith("西湖"));
        place.performClick();
        assertTrue(picker.isFinishing());
        waitFor(() -> "330106".equals(SpUtils.getSpString(app, "ADCODE")));
        assertEquals(row, SpUtils.getSpString(app, "mycity"));
        assertEquals("30.259244", SpUtils.getSpString(app, "latitude"));
    }

    /** Where the device is (the location setting of the map stand-in). */
    private static void at(double lat, double lng, String city, String cityCode, String district, String adCode, String poi) {
        System.setProperty("xgkp.location.lat", String.valueOf(lat));
        System.setProperty("xgkp.location.lng", String.valueOf(lng));
        System.setProperty("xgkp.location.province", city.startsWith("上海") ? "上海市" : "浙江省");
        System.setProperty("xgkp.location.city", city);
        System.setProperty("xgkp.location.citycode", cityCode);
        System.setProperty("xgkp.location.district", district);
        System.setProperty("xgkp.location.adcode", adCode);
        System.setProperty("xgkp.location.poi", poi);
        System.setProperty("xgkp.location.address", district + poi);
    }
}
