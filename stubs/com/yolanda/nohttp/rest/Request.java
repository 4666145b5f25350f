package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for NoHttp 1.1.0's rest.Request (com.yolanda.nohttp), which Maven Central does not
 * serve: a URL, a method, form fields, headers and an optional JSON body. NoHttp sends it.
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final List<Map.Entry<String, String>> params = new ArrayList<>();
    private final List<Map.Entry<String, String>> headers = new ArrayList<>();
    private String jsonBody;
    private volatile boolean started;
    private volatile boolean canceled;
    private volatile com.squareup.okhttp.Call call;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public void add(String key, String value) {
        params.add(new AbstractMap.SimpleEntry<>(key, value));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(Map<String, String> values) {
        if (values != null) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                add(e.getKey(), e.getValue());
            }
        }
    }

    public void addHeader(String key, String value) {
        headers.add(new AbstractMap.SimpleEntry<>(key, value));
    }

    public void setDefineRequestBodyForJson(String json) {
        jsonBody = json;
    }

    public String getDefineRequestBody() {
        return jsonBody;
    }

    public List<Map.Entry<String, String>> getParams() {
        return params;
    }

    public List<Map.Entry<String, String>> getHeaders() {
        return headers;
    }

    public boolean isStarted() {
        return started;
    }

    public void cancel() {
        canceled = true;
        com.squareup.okhttp.Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Called by NoHttp when the request goes out on the given call. */
    public void started(com.squareup.okhttp.Call call) {
        this.call = call;
        started = true;
        if (canceled) {
            call.cancel();
        }
    }

    /** Called by NoHttp when the request is done. */
    public void finished() {
        started = false;
        call = null;
    }

    /** Turns the answer's body into the result type. */
    public abstract T parseResponse(String contentType, byte[] body);
}
