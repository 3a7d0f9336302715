// Stand-in for the maker's event tracker (com.norvarel.platform.datatracker, not served by any registry here):
// the answer to a post the tracker hands to its provider.
package com.norvarel.platform.datatracker;

public interface HttpRequestCallback {
    void onSuccess(int code, String content);

    void onFailed(String msg, Throwable e);

    void onCancel();
}
