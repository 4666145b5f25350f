package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A virtual-goods order of the store's list. No existing caller reads its fields yet: the list's adapter
 * (missing) will name them.
 */
public class VirtualList {

    /**
     * One entry per element of the JSON array; malformed JSON gives the entries read so far (an
     * empty list at worst), never null.
     */
    public static ArrayList<VirtualList> newInstanceList(String json) {
        ArrayList<VirtualList> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonArray.getJSONObject(i);
                list.add(new VirtualList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
