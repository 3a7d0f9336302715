/*
 * Checked exception that carries a numeric error code alongside its message.
 */
package com.norvarel.qukan.httpdns;

public class HttpDnsException extends Exception {
    private int code;

    public HttpDnsException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
