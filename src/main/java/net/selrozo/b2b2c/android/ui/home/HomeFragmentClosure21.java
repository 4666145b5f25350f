/*
 * Callback for the home page data request. It ends the pull-to-refresh animation and the loading
 * dialog before anything else, so neither stays up on failure. On code 200 it clears HomeView and
 * rebuilds it from a JSON array, one section per element. Each section's renderer is chosen by
 * which known key the element carries. Any other code shows the load_error toast and leaves the
 * old content in place.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.widget.Toast;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeFragmentClosure21 implements RemoteDataHandler.Callback {
    private final HomeFragment homeFragment;

    HomeFragmentClosure21(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        homeFragment.mPullRefreshScrollView.onRefreshComplete();
        ToastUtil.dissMissDialog();
        if (data.getCode() == 200) {
            // The container is cleared before parsing, so if the JSON fails to parse it stays
            // empty rather than keeping the old sections.
            homeFragment.HomeView.removeAllViews();
            JSONArray js;

            try {
                js = new JSONArray(data.getJson());
                int count = js == null ? 0 : js.length();
                for (int i = 0; i < count; i++) {
                    JSONObject obj = js.getJSONObject(i);
                    // Each element is re-parsed from its text into a separate JSONObject before it
                    // is handed to a renderer.
                    JSONObject one = new JSONObject(obj.toString());
                    // Keys are tested in this fixed order and only the first one present is
                    // rendered. An element holding both home1 and goods shows only home1, and an
                    // element with none of these keys is skipped. Note that home4 is checked
                    // before home3.
                    if (!one.isNull("home1")) {
                        homeFragment.showHome1(one);
                    } else if (!one.isNull("home2")) {
                        homeFragment.showHome2(one);
                    } else if (!one.isNull("home4")) {
                        homeFragment.showHome4(one);
                    } else if (!one.isNull("home3")) {
                        homeFragment.showHome3(one);
                    } else if (!one.isNull("adv_list")) {
                        homeFragment.showAdvList(one);
                    } else if (!one.isNull("goods")) {
                        homeFragment.showGoods(one);
                    } else if (!one.isNull("xiaogui")) {
                        homeFragment.showXiaoGui(one);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(homeFragment.getActivity(), R.string.load_error, Toast.LENGTH_SHORT).show();
        }
    }
}
