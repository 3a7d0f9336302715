/*
 * Wraps an OkHttp RequestBody to report upload progress. The wrapped body writes through a
 * counting sink, and after each chunk the sink calls ProgressCallback with the running byte count
 * and the total.
 */
package com.norvarel.framework.http.body;

import com.norvarel.framework.http.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度：写出时把已写字节数和总长度报给 ProgressCallback
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final ProgressCallback callback;

    public ProgressRequestBody(RequestBody body, ProgressCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total comes from the wrapped body's contentLength, which is -1 when the length is
        // unknown.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are counted after they are passed on, so with a total of 1000 and chunks
                // of 400, 400 and 200 the callback sees 400, 800 and then 1000.
                super.write(source, byteCount);
                written += byteCount;
                if (callback != null) {
                    callback.onProgress(written, total);
                }
            }
        });
        body.writeTo(counting);
        // Flushing pushes bytes still held in the counting buffer into the real sink, so the last
        // chunk is written and reported.
        counting.flush();
    }
}
