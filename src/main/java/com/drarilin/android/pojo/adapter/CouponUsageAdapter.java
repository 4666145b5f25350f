/*
 * Gson adapter that maps a CouponUsage to and from its constant name as a JSON string, so the wire
 * value must match an enum name exactly.
 */
package com.drarilin.android.pojo.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.drarilin.android.pojo.CouponUsage;

import java.lang.reflect.Type;

public class CouponUsageAdapter implements JsonDeserializer<CouponUsage>, JsonSerializer<CouponUsage> {

    public static final String TAG = "CouponTypeAdapter";

    @Override
    public CouponUsage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Non-primitive JSON and JsonNull yield null; a number such as 1 becomes the text "1",
        // which valueOf rejects with IllegalArgumentException unless a constant has that exact
        // name.
        if (null != json && null != json && json.isJsonPrimitive()) {
            return CouponUsage.valueOf(json.getAsString());
        }
        return null;
    }

    @Override
    public JsonElement serialize(CouponUsage src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the declared constant name; a null src gives null rather than a JsonPrimitive.
        return null == src ? null : new JsonPrimitive(src.name());
    }
}
