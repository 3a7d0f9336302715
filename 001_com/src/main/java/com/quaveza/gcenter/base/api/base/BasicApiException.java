/*
 * API failure carrying a numeric code and a message. The code stays -1 when only a message is
 * given, and the message is also kept in a public field.
 */
package com.quaveza.gcenter.base.api.base;

/**
 * 接口请求异常(网络异常或服务端返回非0)
 */
public class BasicApiException extends Exception {

    public int code = -1;
    public String message;

    public BasicApiException(String message) {
        super(message);
        this.message = message;
    }

    public BasicApiException(int code, String message) {
        this(message);
        this.code = code;
    }
}
