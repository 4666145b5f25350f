/*
 * Gson adapter that maps a ValidateStatus to and from its constant name as a JSON string, logging
 * each incoming value and the parsed result at verbose level.
 */
package com.drarilin.android.pojo.adapter;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.drarilin.android.pojo.ValidateStatus;

import java.lang.reflect.Type;

public class ValidateStatusTypeAdapter
        implements JsonDeserializer<ValidateStatus>, JsonSerializer<ValidateStatus> {

    public static final String TAG = "GenderTypeAdapter";

    @Override
    public ValidateStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Logs every call before any check, so a JsonNull or non-primitive input still appears in
        // the log even though it parses to null.
        Log.v(TAG, "json>>" + json + ",typeOfT>>" + typeOfT.toString());
        // Starts as null so any input that is not a JSON primitive falls through and returns null.
        ValidateStatus result = null;
        if (null != json && null != json && json.isJsonPrimitive()) {
            // valueOf throws IllegalArgumentException for text matching no constant, so the result
            // log line is skipped in that case.
            result = ValidateStatus.valueOf(json.getAsString());
            Log.v(TAG, "result>>" + result);
        }

        return result;
    }

    @Override
    public JsonElement serialize(ValidateStatus src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the declared constant name; a null src returns null rather than a JsonPrimitive.
        return null == src ? null : new JsonPrimitive(src.name());
    }
}
