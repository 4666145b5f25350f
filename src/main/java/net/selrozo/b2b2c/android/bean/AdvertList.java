package net.selrozo.b2b2c.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One picture of the home page's advert banner: the image and what a tap opens (type and data).
 */
public class AdvertList {
    private String image;
    private String type;
    private String data;

    public AdvertList(String image, String type, String data) {
        this.image = image;
        this.type = type;
        this.data = data;
    }

    /**
     * Parses the banner's JSON array of {image, type, data} objects. Malformed JSON gives the
     * items read so far (an empty list at worst), never null.
     */
    public static ArrayList<AdvertList> newInstanceList(String json) {
        // The list is created before the try, so a failure part way through still returns what was
        // parsed.
        ArrayList<AdvertList> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not an object throws here, which ends the loop and keeps the
                // earlier items.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing key reads as an empty string, not null.
                list.add(new AdvertList(jsonObject.optString("image"), jsonObject.optString("type"),
                        jsonObject.optString("data")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
