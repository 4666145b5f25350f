package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A goods of the home page's goods floor. No existing caller reads its fields yet: the list's adapter
 * (missing) will name them.
 */
public class HomeGoodsList {

    /**
     * One entry per element of the JSON array; malformed JSON gives the entries read so far (an
     * empty list at worst), never null.
     */
    public static ArrayList<HomeGoodsList> newInstanceList(String json) {
        ArrayList<HomeGoodsList> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonArray.getJSONObject(i);
                list.add(new HomeGoodsList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
