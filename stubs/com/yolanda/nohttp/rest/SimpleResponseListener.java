package com.yolanda.nohttp.rest;

/**
 * Stand-in for NoHttp 1.1.0's rest.SimpleResponseListener (com.yolanda.nohttp), which Maven
 * Central does not serve: a listener that does nothing until a subclass overrides a step.
 */
public abstract class SimpleResponseListener<T> implements OnResponseListener<T> {

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, Response<T> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
