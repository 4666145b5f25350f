/*
 * Gson adapter that maps a VerifyType to and from its constant name as a JSON string, so the wire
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
import com.drarilin.android.pojo.VerifyType;

import java.lang.reflect.Type;

public class VerifyTypeAdapter implements JsonDeserializer<VerifyType>, JsonSerializer<VerifyType> {

    public static final String TAG = "VerifyTypeAdapter";

    @Override
    public VerifyType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // JsonNull, objects and arrays return null; a primitive's text goes to valueOf, which
        // throws IllegalArgumentException for any name that is not a declared constant.
        if (null != json && null != json && json.isJsonPrimitive()) {
            return VerifyType.valueOf(json.getAsString());
        }
        return null;
    }

    @Override
    public JsonElement serialize(VerifyType src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the declared constant name; a null src returns null.
        return null == src ? null : new JsonPrimitive(src.name());
    }
}
