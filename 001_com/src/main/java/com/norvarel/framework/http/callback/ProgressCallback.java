package com.norvarel.framework.http.callback;

public interface ProgressCallback {
    /**
     * @param bytesDone 已传输字节数
     * @param total     总字节数，未知时为 -1
     */
    void onProgress(long bytesDone, long total);
}
