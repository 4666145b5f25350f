/*
 * Callback for the hot-search request. On code 200 it reads hot_info. If that is not an empty
 * array, it stores the name and value on the application object and uses the name as the search
 * box hint. Otherwise the hint falls back to default_search_text. Other codes and parse errors
 * leave the hint unchanged.
 */
package net.selrozo.b2b2c.android.ui.home;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

class HomeFragmentClosure29 implements RemoteDataHandler.Callback {
    private final HomeFragment homeFragment;

    HomeFragmentClosure29(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        if (data.getCode() == 200) {
            try {
                JSONObject obj = new JSONObject(data.getJson());
                String hots = obj.getString("hot_info");
                String defaultHot = "";
                // hot_info is compared as text, so an empty result must arrive exactly as "[]".
                // Any other text is parsed as an object with name and value.
                if (!hots.equals("[]")) {
                    obj = new JSONObject(hots);
                    defaultHot = obj.getString("name");
                    homeFragment.myApplication.setSearchHotName(defaultHot);
                    homeFragment.myApplication.setSearchHotValue(obj.getString("value"));
                }

                // An empty name also falls back to the default hint, the same as a missing
                // hot_info.
                if (defaultHot == null || defaultHot.equals("")) {
                    homeFragment.tvSearch.setHint(R.string.default_search_text);
                } else {
                    homeFragment.tvSearch.setHint(defaultHot);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
