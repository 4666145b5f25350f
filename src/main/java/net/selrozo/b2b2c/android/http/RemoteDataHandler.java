package net.selrozo.b2b2c.android.http;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.manager.BaseApi;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * 商城接口的异步请求: the mall pages ({@code index.php?act=..&op=..}) are asked on a pool thread
 * through the app's HTTP client, and the answer is handed to the callback on the main thread.
 */
public class RemoteDataHandler {

    /**
     * HTTP status given when the server could not be reached.
     */
    private static final int CODE_NO_ANSWER = -1;

    /**
     * At most four requests run at once; further ones wait in the pool's queue in the order they
     * were given.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Callbacks are posted to the main looper so they may touch views.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 请求回调: the parsed answer, or for an upload also its raw bytes; implement the one needed.
     */
    public interface Callback {

        /**
         * Both overloads have empty defaults, so a caller overrides only the one it needs; deliver
         * calls both.
         */
        default void dataLoaded(ResponseData data) {
        }

        default void dataLoaded(Data data) {
        }
    }

    /**
     * The raw answer of an upload.
     */
    public static class Data {
        /**
         * The HTTP status, or CODE_NO_ANSWER (-1) when no answer or body could be read.
         */
        public int code;
        /**
         * Null when the request or the reading of the body failed.
         */
        public byte[] responseData;
    }

    /**
     * Posts the parameters as a form (they carry the user's key themselves).
     */
    public static void asyncLoginPostDataString(final String url, final Map<String, String> params,
                                                MyShopApplication application, final Callback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deliver(send(url, params, null), callback);
            }
        });
    }

    /**
     * Same request as above, but the answer goes to a DataHandlerCallBack split by status.
     */
    public static void asyncLoginPostDataString(final String url, final Map<String, String> params,
                                                MyShopApplication application, final DataHandlerCallBack callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deliver(send(url, params, null), callBack);
            }
        });
    }

    /**
     * Without parameters, send makes a GET.
     */
    public static void asyncDataStringGet(final String url, final DataHandlerCallBack callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deliver(send(url, null, null), callBack);
            }
        });
    }

    /**
     * Posts the parameters and the pictures (each as a JPEG file part named by its key) as a
     * multipart form.
     */
    public static void asyncBitmapPostString(final String url, final Map<String, String> params,
                                             final Map<String, Bitmap> bitmaps, final Callback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deliver(send(url, params, bitmaps), callback);
            }
        });
    }

    /**
     * GET when there are no parameters, else POST (multipart when there are pictures).
     */
    private static Data send(String url, Map<String, String> params, Map<String, Bitmap> bitmaps) {
        Data data = new Data();
        try {
            ApiManager api = ApiManager.getInstance();
            Response response;
            // Pictures decide multipart even when params is null.
            if (bitmaps != null) {
                MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // A null value is sent as empty text.
                        multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                    }
                }
                for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Each picture is JPEG-compressed in memory at quality 90 on the pool thread.
                    entry.getValue().compress(Bitmap.CompressFormat.JPEG, 90, out);
                    multipart.addFormDataPart(entry.getKey(), entry.getKey() + ".jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()));
                }
                response = api.post(new Request.Builder(), url, multipart.build());
            } else if (params != null) {
                List<BaseApi.NameValuePair> pairs = new ArrayList<BaseApi.NameValuePair>();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    pairs.add(new BaseApi.NameValuePair(entry.getKey(), entry.getValue() == null ? "" : entry.getValue()));
                }
                response = api.postForm(new Request.Builder(), url, pairs);
            } else {
                response = api.get(new Request.Builder(), url, null);
            }
            // The status is set before the body is read, but if reading the body throws, the code
            // becomes -1 and responseData stays null.
            data.code = response.code();
            data.responseData = response.body().bytes();
        } catch (IOException e) {
            e.printStackTrace();
            data.code = CODE_NO_ANSWER;
        }
        return data;
    }

    private static void deliver(final Data data, final Callback callback) {
        // Parsing runs on the pool thread; only the callback runs on the main thread.
        final ResponseData responseData = data.responseData != null
                ? ResponseData.parse(data.code, new String(data.responseData, UTF_8))
                : ResponseData.parse(data.code, "{\"error\":\"网络异常，请检查网络!\"}");
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The raw Data is handed over first, then the parsed answer.
                callback.dataLoaded(data);
                callback.dataLoaded(responseData);
            }
        });
    }

    private static void deliver(final Data data, final DataHandlerCallBack callBack) {
        // Null when there was no answer.
        final String content = data.responseData != null ? new String(data.responseData, UTF_8) : null;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Only 2xx counts as success; -1 and every other status go to failure. Finish
                // follows either way.
                if (data.code >= 200 && data.code < 300) {
                    callBack.onDataHandlerSuccess(data.code, content);
                } else {
                    callBack.onDataHandlerFailure(data.code, content);
                }
                callBack.onDataHandlerFinish();
            }
        });
    }
}
