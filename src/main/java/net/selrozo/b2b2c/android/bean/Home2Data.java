package net.selrozo.b2b2c.android.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page's three-picture floor: a title, one square picture and two rectangles, each with
 * what a tap opens (type and data).
 */
public class Home2Data {
    private String title;
    /**
     * Each area has its own image, type and data triple. A tap on an area uses that area's type
     * and data, so keep the triples together.
     */
    private String square_image;
    private String square_type;
    private String square_data;
    private String rectangle1_image;
    private String rectangle1_type;
    private String rectangle1_data;
    private String rectangle2_image;
    private String rectangle2_type;
    private String rectangle2_data;

    /**
     * Parses the floor's JSON object; null when the JSON is malformed.
     */
    public static Home2Data newInstanceDetelis(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Fields are set directly on a blank instance. It is returned only after all ten have
            // been read.
            Home2Data home2Data = new Home2Data();
            // A missing key reads as an empty string. After a successful parse, no field is null.
            home2Data.title = jsonObject.optString("title");
            home2Data.square_image = jsonObject.optString("square_image");
            home2Data.square_type = jsonObject.optString("square_type");
            home2Data.square_data = jsonObject.optString("square_data");
            home2Data.rectangle1_image = jsonObject.optString("rectangle1_image");
            home2Data.rectangle1_type = jsonObject.optString("rectangle1_type");
            home2Data.rectangle1_data = jsonObject.optString("rectangle1_data");
            home2Data.rectangle2_image = jsonObject.optString("rectangle2_image");
            home2Data.rectangle2_type = jsonObject.optString("rectangle2_type");
            home2Data.rectangle2_data = jsonObject.optString("rectangle2_data");
            return home2Data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is null on malformed JSON, so check it before reading any area.
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getSquare_image() {
        return square_image;
    }

    public String getSquare_type() {
        return square_type;
    }

    public String getSquare_data() {
        return square_data;
    }

    public String getRectangle1_image() {
        return rectangle1_image;
    }

    public String getRectangle1_type() {
        return rectangle1_type;
    }

    public String getRectangle1_data() {
        return rectangle1_data;
    }

    public String getRectangle2_image() {
        return rectangle2_image;
    }

    public String getRectangle2_type() {
        return rectangle2_type;
    }

    public String getRectangle2_data() {
        return rectangle2_data;
    }
}
