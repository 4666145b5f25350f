/*
 * Gson adapter that maps a ShopOrderStatus to and from its constant name as a JSON string, so the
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
import com.drarilin.android.pojo.ShopOrderStatus;

import java.lang.reflect.Type;

public class ShopOrderStatusTypeAdapter implements JsonDeserializer<ShopOrderStatus>,
        JsonSerializer<ShopOrderStatus> {

    public static final String TAG = "GenderTypeAdapter";

    @Override
    public ShopOrderStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Only a primitive reaches valueOf; any other JSON, including JsonNull, returns null,
        // while a primitive whose text matches no constant throws IllegalArgumentException.
        if (null != json && null != json && json.isJsonPrimitive()) {
            return ShopOrderStatus.valueOf(json.getAsString());
        }
        return null;
    }

    @Override
    public JsonElement serialize(ShopOrderStatus src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the declared constant name so deserialize can read it back; a null src returns
        // null.
        return null == src ? null : new JsonPrimitive(src.name());
    }
}
