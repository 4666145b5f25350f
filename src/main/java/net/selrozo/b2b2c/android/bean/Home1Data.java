package net.selrozo.b2b2c.android.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page's one-picture floor: a title, the image and what a tap opens (type and data).
 */
public class Home1Data {
    private String title;
    private String image;
    private String type;
    private String data;

    public Home1Data(String title, String image, String type, String data) {
        this.title = title;
        this.image = image;
        this.type = type;
        this.data = data;
    }

    /**
     * Parses the floor's JSON object {title, image, type, data}; null when the JSON is malformed.
     */
    public static Home1Data newInstanceList(String json) {
        // The result is null on malformed JSON, so callers must check it before using the getters.
        try {
            // Only a JSON object is accepted here; array text throws and gives null.
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys read as empty strings, so a parsed object never holds null fields.
            return new Home1Data(jsonObject.optString("title"), jsonObject.optString("image"),
                    jsonObject.optString("type"), jsonObject.optString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTitle() {
        return title;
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
