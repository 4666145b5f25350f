package net.selrozo.b2b2c.android.http;

/**
 * 请求回调 with the raw answer: success (HTTP 2xx) or failure with the HTTP status (-1 when the
 * server was not reached) and the body, then finish. Called on the main thread.
 */
public interface DataHandlerCallBack {

    void onDataHandlerSuccess(int code, String content);

    void onDataHandlerFailure(int code, String content);

    /**
     * Called last, after either success or failure.
     */
    void onDataHandlerFinish();
}
