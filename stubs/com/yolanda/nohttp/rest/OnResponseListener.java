package com.yolanda.nohttp.rest;

/**
 * Stand-in for NoHttp 1.1.0's rest.OnResponseListener (com.yolanda.nohttp), which Maven Central
 * does not serve. RequestQueue calls it on the main thread.
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
