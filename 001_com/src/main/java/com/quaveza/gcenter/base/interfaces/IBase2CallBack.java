/*
 * Two-way callback: success carries a code and typed data, failure only a code.
 */
package com.quaveza.gcenter.base.interfaces;

/**
 * 通用回调：成功(带数据)与失败
 */
public interface IBase2CallBack<T> {

    void success(int code, T data);

    void failure(int code);
}
