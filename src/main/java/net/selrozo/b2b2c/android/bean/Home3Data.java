package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page's picture-grid floor: its title and the raw JSON array of its items. The items
 * themselves are parsed with newInstanceList; each is a picture (image), what
 * HomeActivityMyGridViewListAdapter shows.
 */
public class Home3Data {
    private String title;
    /**
     * Raw JSON text of the item array, meant to be passed to newInstanceList.
     */
    private String item;
    /**
     * Only newInstanceList sets the image, and only newInstanceDetelis sets the title and item.
     * One object never carries both.
     */
    private String image;

    /**
     * Parses the floor's JSON object {title, item}; item stays raw JSON text. Null when the JSON
     * is malformed.
     */
    public static Home3Data newInstanceDetelis(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Home3Data home3Data = new Home3Data();
            home3Data.title = jsonObject.optString("title");
            // A value that is an array comes back as its JSON text.
            home3Data.item = jsonObject.optString("item");
            return home3Data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * One entry per element of the floor's item array; malformed JSON gives an empty list.
     */
    public static ArrayList<Home3Data> newInstanceList(String json) {
        // Created before the try, so a failure returns the entries parsed up to that point.
        ArrayList<Home3Data> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                Home3Data home3Data = new Home3Data();
                // An element that is not an object throws and ends the loop; earlier entries are
                // kept.
                home3Data.image = jsonArray.getJSONObject(i).optString("image");
                list.add(home3Data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getItem() {
        return item;
    }

    public String getImage() {
        return image;
    }
}
