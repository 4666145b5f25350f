/*
 * Callback for the search keyword list. On code 200 it copies each string of the list array, in
 * order, into a new list and stores it on the application object. When list is exactly "[]", an
 * empty list is stored. A code other than 200 stores nothing.
 */
package net.selrozo.b2b2c.android.ui.home;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeFragmentClosure30 implements RemoteDataHandler.Callback {
    private final HomeFragment homeFragment;

    HomeFragmentClosure30(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void dataLoaded(ResponseData data) {
        JSONObject obj;

        if (data.getCode() == 200) {
            try {
                ArrayList<String> searchKeyList = new ArrayList<>();
                obj = new JSONObject(data.getJson());
                JSONArray js;
                String list = obj.getString("list");
                if (!list.equals("[]")) {
                    js = new JSONArray(list);
                    int count = js == null ? 0 : js.length();
                    for (int i = 0; i < count; i++) {
                        String str = js.getString(i);
                        searchKeyList.add(str);
                    }
                }
                // The list is stored only after the loop finishes. If a JSONException occurs
                // partway through, nothing is stored at all, never a partial list.
                homeFragment.myApplication.setSearchKeyList(searchKeyList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
