/*
 * Gson adapter that maps a Gender to and from its constant name as a JSON string, writing unknown
 * in place of a missing value.
 */
package com.drarilin.android.pojo.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.drarilin.android.pojo.Gender;

import java.lang.reflect.Type;

public class GenderTypeAdapter implements JsonDeserializer<Gender>, JsonSerializer<Gender> {

    public static final String TAG = "GenderTypeAdapter";

    @Override
    public Gender deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // JsonNull and non-primitive JSON yield null; a primitive naming no Gender constant makes
        // valueOf throw IllegalArgumentException.
        if (null != json && null != json && json.isJsonPrimitive()) {
            return Gender.valueOf(json.getAsString());
        }
        return null;
    }

    @Override
    public JsonElement serialize(Gender src, Type typeOfSrc, JsonSerializationContext context) {
        // A null src is written as the name of Gender.unknown, so null is written as unknown and
        // read back as Gender.unknown, not null.
        return null == src ? new JsonPrimitive(Gender.unknown.name()) : new JsonPrimitive(src.name());
    }
}
