/*
 * Gson adapter that maps an ExpressOrderStatus to and from its constant name as a JSON string, so
 * the wire value must match an enum name exactly.
 */
package com.drarilin.android.pojo.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.drarilin.android.pojo.ExpressOrderStatus;

import java.lang.reflect.Type;

public class ExpressOrderStatusTypeAdapter
        implements JsonDeserializer<ExpressOrderStatus>, JsonSerializer<ExpressOrderStatus> {

    public static final String TAG = "GenderTypeAdapter";

    @Override
    public ExpressOrderStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A primitive's text is passed straight to valueOf, so a case mismatch throws
        // IllegalArgumentException rather than returning null; non-primitive JSON and JsonNull do
        // return null.
        if (null != json && null != json && json.isJsonPrimitive()) {
            return ExpressOrderStatus.valueOf(json.getAsString());
        }
        return null;
    }

    @Override
    public JsonElement serialize(ExpressOrderStatus src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the declared constant name, which deserialize accepts back, so a round trip keeps
        // the same constant; null src returns null.
        return null == src ? null : new JsonPrimitive(src.name());
    }
}
