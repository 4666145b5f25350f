package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * An order group (one payment) of the store's order list. No existing caller reads its fields yet: the list's adapter
 * (missing) will name them.
 */
public class OrderGroupList {

    /**
     * One entry per element of the JSON array; malformed JSON gives the entries read so far (an
     * empty list at worst), never null.
     */
    public static ArrayList<OrderGroupList> newInstanceList(String json) {
        ArrayList<OrderGroupList> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonArray.getJSONObject(i);
                list.add(new OrderGroupList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
