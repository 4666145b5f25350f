/*
 * Gson adapter that maps an ExpenseStatus to and from its constant name as a JSON string, so the
 * wire value must match an enum name exactly.
 */
package com.drarilin.android.pojo.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.drarilin.android.pojo.ExpenseStatus;

import java.lang.reflect.Type;

public class ExpenseStatusTypeAdapter
        implements JsonDeserializer<ExpenseStatus>, JsonSerializer<ExpenseStatus> {

    public static final String TAG = "GenderTypeAdapter";

    @Override
    public ExpenseStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Only a JSON primitive reaches valueOf; JsonNull, objects and arrays return null, while a
        // primitive naming no constant throws IllegalArgumentException out of this method.
        if (null != json && null != json && json.isJsonPrimitive()) {
            return ExpenseStatus.valueOf(json.getAsString());
        }
        return null;
    }

    @Override
    public JsonElement serialize(ExpenseStatus src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses name(), not toString(), so a constant that overrides toString is still written by
        // its declared name; null src returns null.
        return null == src ? null : new JsonPrimitive(src.name());
    }
}
