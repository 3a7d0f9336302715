/*
 * Wraps an OkHttp ResponseBody to report download progress. source() returns a buffered, counting
 * view of the wrapped source. Each read that returns data calls ProgressCallback with the bytes
 * read so far and the content length.
 */
package com.norvarel.framework.http.body;

import com.norvarel.framework.http.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度：读取时把已读字节数和总长度报给 ProgressCallback
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final ProgressCallback callback;
    /**
     * Built lazily and cached, so every call to source() shares one buffer and one byte counter.
     */
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // A read result of -1 marks the end of the stream and is neither counted nor
                    // reported.
                    if (n != -1) {
                        read += n;
                        if (callback != null) {
                            // The total is the wrapped body's contentLength, which is -1 when the
                            // server sent no length.
                            callback.onProgress(read, contentLength());
                        }
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
