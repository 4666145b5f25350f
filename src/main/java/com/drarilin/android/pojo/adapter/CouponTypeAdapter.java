/*
 * Gson adapter that maps a CouponType to and from its constant name as a JSON string, so the wire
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
import com.drarilin.android.pojo.CouponType;

import java.lang.reflect.Type;

public class CouponTypeAdapter implements JsonDeserializer<CouponType>, JsonSerializer<CouponType> {

    public static final String TAG = "CouponTypeAdapter";

    @Override
    public CouponType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // JsonNull, objects and arrays fail isJsonPrimitive and yield null; a primitive's text
        // goes to valueOf, which throws IllegalArgumentException for any unmatched name such as a
        // different letter case.
        if (null != json && null != json && json.isJsonPrimitive()) {
            return CouponType.valueOf(json.getAsString());
        }
        return null;
    }

    @Override
    public JsonElement serialize(CouponType src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes src.name(), the declared constant name, and returns null instead of a
        // JsonPrimitive when src is null.
        return null == src ? null : new JsonPrimitive(src.name());
    }
}
