package com.yolanda.nohttp;

import android.content.Context;

import com.drarilin.android.manager.ServerConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.StringRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.NoHttp), which Maven Central does not serve.
 * Requests really go out over HTTP through OkHttp 2; every URL passes through the app's one
 * server setting (ServerConfig.rewrite) here, in startRequestSync.
 */
public class NoHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        CLIENT.setConnectTimeout(10, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(20, TimeUnit.SECONDS);
        CLIENT.setWriteTimeout(20, TimeUnit.SECONDS);
    }

    /**
     * Called once by the application. The requests go through OkHttp, which needs no context.
     */
    public static void initialize(Context context) {
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }

    /**
     * Sends the request on the calling thread and waits for the answer. Any answer below 400 is a
     * success holding the parsed body; anything else holds the exception.
     */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        try {
            String url = ServerConfig.rewrite(request.url());
            String json = request.getDefineRequestBody();
            RequestBody body;
            if (json != null) {
                url = withQuery(url, request.getParams());
                body = RequestBody.create(JSON, json);
            } else {
                FormEncodingBuilder form = new FormEncodingBuilder();
                boolean empty = true;
                for (Map.Entry<String, String> p : request.getParams()) {
                    form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
                    empty = false;
                }
                body = empty ? RequestBody.create(null, new byte[0]) : form.build();
            }
            com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder()
                    .url(url).method(request.getRequestMethod().name(), body);
            for (Map.Entry<String, String> h : request.getHeaders()) {
                builder.addHeader(h.getKey(), h.getValue());
            }
            com.squareup.okhttp.Call call = CLIENT.newCall(builder.build());
            request.started(call);
            com.squareup.okhttp.Response answer = call.execute();
            byte[] bytes = answer.body().bytes();
            if (answer.code() >= 400) {
                throw new IOException("HTTP " + answer.code() + " " + answer.message());
            }
            return new Response<T>(request.parseResponse(answer.header("Content-Type"), bytes), null);
        } catch (Exception e) {
            return new Response<T>(null, e);
        } finally {
            request.finished();
        }
    }

    private static String withQuery(String url, Iterable<Map.Entry<String, String>> params) {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> p : params) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&');
            sb.append(encode(p.getKey())).append('=').append(encode(p.getValue() == null ? "" : p.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
