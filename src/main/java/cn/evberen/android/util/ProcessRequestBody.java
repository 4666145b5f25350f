package cn.evberen.android.util;

import cn.evberen.android.bean.ProgressEvent;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度: sends the wrapped body unchanged and posts a {@link ProgressEvent} with the number of
 * bytes of each chunk written, for the upload screens' progress bars.
 */
public class ProcessRequestBody extends RequestBody {

    private final RequestBody mRequestBody;

    public ProcessRequestBody(RequestBody requestBody) {
        mRequestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each chunk is passed on first and reported only after that, so a write that throws posts
        // nothing. The event holds that chunk's size, not a running total.
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                EventBus.getDefault().post(new ProgressEvent(byteCount));
            }
        });
        mRequestBody.writeTo(progressSink);
        // Flushes the wrapper so any bytes it still holds reach the sink, and are reported, before
        // writeTo returns.
        progressSink.flush();
    }
}
