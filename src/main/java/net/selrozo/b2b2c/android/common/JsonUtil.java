package net.selrozo.b2b2c.android.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON text to maps and lists, and back to text.
 */
public class JsonUtil {

    /**
     * The members of a JSON object; nested objects and arrays stay JSON (their toString is JSON
     * text). Bad JSON gives an empty map.
     */
    public static Map<String, Object> parseJsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // get keeps the library's own values, so a nested object stays a JSONObject and a
                // JSON null comes back as JSONObject.NULL, not null.
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // The constructor is the only step that throws here, so bad JSON always gives an empty
            // map.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The items of a JSON array as text. Bad JSON gives an empty list.
     */
    public static List<String> parseJsonToList(String json) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // An item getString refuses stops the loop; the items read before it are kept.
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * JSON text, parsed and written again (indented); text that is not JSON stays as it is.
     */
    public static String formatJson(String json) {
        try {
            // A null json throws NullPointerException; only JSONException is caught.
            String trimmed = json.trim();
            // Only a leading "[" picks the array parser; any other text goes to JSONObject.
            return trimmed.startsWith("[") ? new JSONArray(trimmed).toString(2) : new JSONObject(trimmed).toString(2);
        } catch (JSONException e) {
            return json;
        }
    }
}
