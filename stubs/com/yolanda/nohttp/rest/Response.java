package com.yolanda.nohttp.rest;

/**
 * Stand-in for NoHttp 1.1.0's rest.Response (com.yolanda.nohttp), which Maven Central does not
 * serve: the parsed answer of a request, or the exception that stopped it.
 */
public class Response<T> {

    private final T result;
    private final Exception exception;

    public Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }
}
