/*
 * Generic envelope for API responses: status code, message and typed payload.
 */
package com.quaveza.gcenter.base.api.base;

/**
 * 接口返回结构 {"code":0,"message":"","data":{...}}
 */
public class BasicResponse<T> {

    public int code;
    public String message;
    public T data;
}
