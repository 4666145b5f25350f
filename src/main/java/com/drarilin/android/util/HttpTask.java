package com.drarilin.android.util;

import android.content.Context;

import cn.evberen.android.Constants;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Server call of the older courier screens: a {@link RequestTask} whose answer reaches
 * {@link #onTaskLoadData} on the main thread, with the data on success or with the failure.
 * The values given to the constructor are the task's parameters (see doInBackground).
 */
public abstract class HttpTask<T> extends RequestTask<T> {

    /**
     * The values are kept for doInBackground; with none given, they are an empty array.
     */
    public HttpTask(Context context, Object... params) {
        super(context);
        setParams(params);
    }

    @Override
    public void onRequestEnd(AppPO<T> result) {
        // Only a non-null, succeeded answer gets here, but its data may be null, so null data with
        // a null exception still means success.
        onTaskLoadData(result.getData(), null);
    }

    @Override
    public void onError(AppPO<T> result) {
        // super first shows the error dialog if one was asked for, then the subclass is told.
        super.onError(result);
        String message = null;
        // Without a message text the IOException carries a null message.
        if (result != null && result.getMessage() != null) {
            message = result.getMessage().getDescript();
        }
        onTaskLoadData(null, new IOException(message));
    }

    /**
     * Called on the main thread when the call ends: data and a null exception on success, null
     * data and the failure otherwise.
     */
    public abstract void onTaskLoadData(T data, Exception e);

    /**
     * A call of the older courier API that ApiManager has no method for: a JSON POST to
     * {@code Constants.URL_MALL_V1 + path} with the same headers and AppPO answer as ApiManager's
     * calls.
     */
    protected <R> AppPO<R> post(String path, Object body, TypeToken<AppPO<R>> type) throws IOException {
        ApiManager api = ApiManager.getInstance();
        // A null body is sent as an empty JSON object rather than "null".
        String json = body == null ? "{}" : api.getGson().toJson(body);
        return api.getPoJoFromResponseString(
                api.postJson(createRequestBuilder(), Constants.URL_MALL_V1 + path, json), type);
    }

    /**
     * The same answer without its data, for a task that keeps what it loaded itself.
     */
    protected static <D> AppPO<D> withoutData(AppPO<?> result) {
        if (result == null) {
            return null;
        }
        // Flags, message, error and time are copied; data stays null, which lets the answer take
        // another data type.
        AppPO<D> po = new AppPO<>();
        po.setSucceeded(result.isSucceeded());
        po.setMessage(result.getMessage());
        po.setError(result.getError());
        po.setExecTime(result.getExecTime());
        return po;
    }
}
